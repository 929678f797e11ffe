/*
 * Asks Android's media scanner to index one file so that gallery apps list it, without passing a
 * MIME type or a completion callback.
 */
package picture.photoeditor.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class GalleryUtils {
    private GalleryUtils() {
    }

    /**
     * Has the media scanner add the image to the gallery.
     */
    public static void addImage(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
