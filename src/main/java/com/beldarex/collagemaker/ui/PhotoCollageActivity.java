/*
 * Hosts the photo flow. The first screen comes from createFirstScreen, and a selected photo opens
 * an EditorFragment registered under EDITOR_TAG. While that editor exists, every later selection
 * is treated as a sticker chosen from the editor's sticker screen and is handed back to the
 * editor. The editor reports saved photos here through PhotoSavedListener.
 */
package com.beldarex.collagemaker.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import com.beldarex.collagemaker.ui.screens.AlbumListFragment;
import com.beldarex.collagemaker.ui.screens.EditorFragment;
import com.beldarex.collagemaker.ui.screens.PhotoGalleryFragment;
import com.collage.photoframecollage.editor.R;

import java.io.File;

/**
 * Picks a photo, opens the editor on it, and hands the editor the stickers picked from it.
 */
public class PhotoCollageActivity extends Activity implements PhotoGalleryFragment.PhotoSelectListener,
        EditorFragment.PhotoSavedListener {
    /**
     * Lets onPhotoSelected find the editor again and decide whether a selection is a sticker pick.
     */
    static final String EDITOR_TAG = "editor";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, createFirstScreen()).commit();
        }
    }

    /**
     * Subclasses override this to choose a different starting screen.
     */
    protected Fragment createFirstScreen() {
        return new AlbumListFragment();
    }

    @Override
    public void onPhotoSelected(String picturePath) {
        EditorFragment editor = (EditorFragment) getFragmentManager().findFragmentByTag(EDITOR_TAG);
        if (editor != null) {
            // the pick came from the editor's sticker screen
            getFragmentManager().popBackStackImmediate();
            // The pop runs synchronously, so the sticker screen is gone and the editor is shown
            // again before the sticker is added.
            editor.onStickerPicked(picturePath);
            return;
        }

        Bundle arguments = new Bundle();
        arguments.putString("imagePath", picturePath);
        editor = new EditorFragment();
        editor.setArguments(arguments);
        // The editor is placed on the back stack, so back returns to the screen the photo was
        // picked from.
        getFragmentManager().beginTransaction().replace(android.R.id.content, editor, EDITOR_TAG)
                .addToBackStack(null).commit();
    }

    @Override
    public void onPhotoSaved(String path) {
        // Shows only the file name. For example, ".../PhotoCollage/a.jpg" is shown as "a.jpg".
        Toast.makeText(this, getString(R.string.saved_to, new File(path).getName()), Toast.LENGTH_LONG).show();
    }
}
