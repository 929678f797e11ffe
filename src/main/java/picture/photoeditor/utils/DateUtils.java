/*
 * Formats dates as text with fixed patterns and the US locale, so the digits stay ASCII whatever
 * the device language; every call builds its own formatter.
 */
package picture.photoeditor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * The current date and time, with colons between hours, minutes and seconds.
     */
    public static String currentDateString() {
        // For example, 1700000000000 ms in UTC gives 2023-11-14_22:13:20, with the hour on a
        // 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(new Date());
    }
}
