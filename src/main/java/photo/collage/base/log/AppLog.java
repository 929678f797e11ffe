/*
 * Writes a debug message to the Android log under the given tag.
 */
package photo.collage.base.log;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void write(String tag, String message) {
        Log.d(tag, message);
    }
}
