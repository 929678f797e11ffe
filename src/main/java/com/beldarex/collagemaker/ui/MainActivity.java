/*
 * The launcher activity. It places the home screen fragment in the content area and, while it
 * exists, registers a receiver for connectivity broadcasts. That receiver passes each change on to
 * its static listener list.
 */
package com.beldarex.collagemaker.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.beldarex.collagemaker.ui.screens.HomeFragment;

import picture.photoeditor.receiver.NetworkStateReceiver;

/**
 * Launcher: shows the home screen and tells the network listeners when connectivity changes.
 */
public class MainActivity extends Activity {
    private final NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the home fragment on its own, so it is
        // added only on a fresh start to avoid stacking a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkStateReceiver);
        super.onDestroy();
    }
}
