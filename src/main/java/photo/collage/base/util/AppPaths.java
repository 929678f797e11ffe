/*
 * Holds the folder where shared pictures are saved. The class cannot be instantiated.
 */
package photo.collage.base.util;

import android.os.Environment;

public final class AppPaths {
    /**
     * Where shared pictures are saved: the app's folder in the pictures folder of external storage.
     */
    public static final String saveFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/PhotoCollage";

    private AppPaths() {
    }
}
