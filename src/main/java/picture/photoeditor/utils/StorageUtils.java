/*
 * Holds the app's folder paths under external storage and copies bundled assets into them. The
 * folder constants are fixed when the class loads, from the external storage directory of that
 * moment. copyAsset keeps the asset's relative path under the chosen root, so root R with
 * "sticker/circle.png" lands at R/sticker/circle.png.
 */
package picture.photoeditor.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders on external storage, and copies of assets into them.
 */
public final class StorageUtils {
    public static final String rootFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoCollage";
    public static final String frameFolder = rootFolder + "/frame";
    public static final String backgroundFolder = rootFolder + "/background";
    public static final String stickerFolder = rootFolder + "/sticker";
    public static final String cropFolder = rootFolder + "/crop";

    private StorageUtils() {
    }

    /**
     * Copies an asset to targetRoot + "/" + assetPath. An existing copy is kept unless overwrite
     * is set. Returns the copy, or null when it could not be made.
     */
    public static File copyAsset(Context context, String targetRoot, String assetPath, boolean overwrite) {
        File target = new File(targetRoot, assetPath);
        if (target.exists() && !overwrite) {
            return target;
        }

        // mkdirs' result is not checked, so a folder that cannot be made surfaces as the
        // IOException from opening the output stream.
        target.getParentFile().mkdirs();
        // The asset is opened before the output stream, so a missing asset fails before any target
        // file is created.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream; with a non-empty buffer it otherwise
            // returns at least one byte, so the test "> 0" ends only at the end.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
