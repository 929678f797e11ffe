/*
 * Click handler for the home screen's frame button: it opens the frame picker and then logs the
 * click under its own analytics id.
 */
package com.beldarex.collagemaker.ui.screens;

import android.view.View;

class FrameClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    FrameClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.openFrames();
        this.homeFragment.logSelectContent("home/clicked_frame");
    }
}
