package com.zennevel.sdk.notification;

import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    /**
     * Take a millisecond duration and turn into a formatted string
     * with minutes and seconds. The minutes are the first and the
     * seconds the second format argument; the seconds are those
     * that are left over after the minutes have been removed.
     * @param format The string that is used to format the displayed time.
     * @param millis Duration in milliseconds to format
     * @return A string with minutes and seconds in it.
     */
    String formatDuration(String format, long millis) {
        // Both arguments are long, so format needs %d-style specifiers. Minutes are not capped:
        // 125,000 ms gives 2 and 5, and 3,720,000 ms gives 62 and 0.
        return String.format(format,
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
