/*
 * Holds five shared SimpleDateFormat patterns built once in the static block, and turns the
 * current day into a number through the compact pattern.
 */
package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormats {
    public static final SimpleDateFormat compactFormat;

    public static final SimpleDateFormat defaultFormat;

    public static final SimpleDateFormat dayFormat;

    public static final SimpleDateFormat hourFormat;

    public static final SimpleDateFormat timeFormat;

    static {
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        defaultFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        hourFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
        compactFormat = new SimpleDateFormat("yyyyMMdd");
    }

    public static Long currentTimestamp() {
        // The day is formatted as eight digits (year, month, day) and parsed as a Long, so a later
        // day always compares as a larger number.
        return Long.valueOf(compactFormat.format(new Date()));
    }
}
