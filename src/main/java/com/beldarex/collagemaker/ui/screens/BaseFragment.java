/*
 * The base class for the app's screens. It keeps the attached activity and an analytics instance,
 * and it keeps a title that is reapplied to the activity whenever the screen resumes or is shown
 * again.
 */
package com.beldarex.collagemaker.ui.screens;

import android.app.Activity;
import android.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the activity and analytics every screen uses, and the screen's title.
 */
public class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    Activity activity;
    FirebaseAnalytics firebaseAnalytics;
    private String title;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    /**
     * A screen shown again after another was added over it takes its title back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateTitle();
        }
    }

    /**
     * Async callbacks check this before touching views, which skips work once the fragment is
     * detached or its activity is finishing.
     */
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public void setTitle(String title) {
        this.title = title;
        // Before attach the title is only stored, and onResume applies it later.
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void setTitleResource(int resId) {
        setTitle(getString(resId));
    }

    /**
     * Does nothing until a title has been set, so screens without one leave the activity's title
     * alone.
     */
    protected void updateTitle() {
        if (title != null) {
            setTitle(title);
        }
    }
}
