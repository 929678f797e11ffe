/*
 * Click handler for the home screen's create-freely button: it opens the photo collage screen and
 * then logs the click under its own analytics id.
 */
package com.beldarex.collagemaker.ui.screens;

import android.view.View;

class CreateFreelyClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    CreateFreelyClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.openPhotoCollage();
        this.homeFragment.logSelectContent("home/clicked_create_freely");
    }
}
