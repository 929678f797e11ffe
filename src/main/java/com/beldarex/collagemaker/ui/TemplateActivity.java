/*
 * Uses the photo flow of PhotoCollageActivity but starts on the background package screen. Since
 * no editor exists yet, the first background picked goes through onPhotoSelected and opens the
 * editor on it.
 */
package com.beldarex.collagemaker.ui;

import android.app.Fragment;
import android.os.Bundle;

import com.beldarex.collagemaker.ui.screens.PackageDetailFragment;
import com.collage.photoframecollage.editor.R;

/**
 * Starts from the built-in backgrounds; a picked background opens the editor.
 */
public class TemplateActivity extends PhotoCollageActivity {
    @Override
    protected Fragment createFirstScreen() {
        Bundle arguments = new Bundle();
        // Package id, type and localized name are the arguments the package detail screen
        // receives. The editor's sticker screen uses the same keys.
        arguments.putLong("packageId", -100L);
        arguments.putString("packageType", "background");
        arguments.putString("packageName", getString(R.string.backgrounds));
        Fragment fragment = new PackageDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
