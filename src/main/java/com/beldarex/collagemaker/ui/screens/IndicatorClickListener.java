package com.beldarex.collagemaker.ui.screens;

import android.util.Log;

class IndicatorClickListener implements com.smarteist.autoimageslider.IndicatorView.b.a.c.a_2 {

    final HomeFragment homeFragment;

    IndicatorClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(int position) {
        // The clicked position is ignored; only the slider's current page is logged.
        Log.i("GGG", "onIndicatorClicked: " + this.homeFragment.sliderView.getCurrentPagePosition());
    }
}
