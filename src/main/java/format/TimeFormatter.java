/*
 * Formats a millisecond duration as zero-padded hours:minutes:seconds, treating negatives as zero
 * and dropping leftover milliseconds; 3725999 gives 01:02:05.
 */
package format;

import java.util.Locale;

public final class TimeFormatter {
    /** hh:mm:ss of a duration in milliseconds. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(millis, 0L) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }
}
