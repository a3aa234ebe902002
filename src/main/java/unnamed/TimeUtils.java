/*
 * Each method builds a new SimpleDateFormat with the default locale, so no formatter instance is
 * shared between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings in the app's one format, and the span between two of them; and today in another
 * pattern (DAY_FORMAT, the day alone).
 */
public class TimeUtils {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DAY_FORMAT = "yyyy-MM-dd";

    public static String format(String pattern) {
        // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getNowString() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Returns time1 - time2 in the given unit of milliseconds (1 for ms, 86400000 for days). A
     * string not in the app's format throws.
     */
    public static long getTimeSpan(String time1, String time2, int unit) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            // Integer division truncates: time1 12:01:00 minus time2 11:59:30 on the same day is
            // 90000 ms, so unit 60000 gives 1. An earlier time1 gives a negative span, and unit 0
            // throws ArithmeticException.
            return (format.parse(time1).getTime() - format.parse(time2).getTime()) / unit;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
