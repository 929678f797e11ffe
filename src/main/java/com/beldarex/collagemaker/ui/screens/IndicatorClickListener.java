/*
 * Logs the slider's current page when an indicator dot is clicked, reading the page from the
 * fragment's sliderView and ignoring the position argument.
 */
package com.beldarex.collagemaker.ui.screens;

import android.util.Log;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

class IndicatorClickListener implements DrawController.ClickListener {

    final HomeFragment homeFragment;

    IndicatorClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onIndicatorClicked(int position) {
        Log.i("GGG", "onIndicatorClicked: " + this.homeFragment.sliderView.getCurrentPagePosition());
    }
}
