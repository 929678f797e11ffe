package com.beldarex.collagemaker.ui.screens;

import android.view.View;

class TemplateClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    TemplateClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the template screen with methodType 2, then logs the tap for analytics.
        this.homeFragment.openTemplates();
        this.homeFragment.logSelectContent("home/clicked_template");
    }
}
