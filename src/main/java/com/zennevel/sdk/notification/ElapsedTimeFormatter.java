package com.zennevel.sdk.notification;

import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.telematics.support.StringUtils;

public class ElapsedTimeFormatter {
    private final DurationFormatter durationFormatter;

    public ElapsedTimeFormatter(DurationFormatter durationFormatter) {
        this.durationFormatter = durationFormatter;
    }

    /**
     * Format the Elapsed time into a string to display.
     * Minute and Second values will be formatted by the format String.
     * @param format The string that is used to format the displayed time.
     * @param startTime The timestamp in milliseconds to compare elapsed time to.
     * @return Empty string, or formatted elapsed time string.
     */
    String formatElapsed(String format, long startTime) {
        // An empty result makes buildNotification post nothing. A start time later than now gives
        // a negative duration.
        if (StringUtils.isNullOrEmpty(format) || startTime == 0) {
            return "";
        }
        // Example: a start 90,500 ms ago gives minutes 1 and seconds 30.
        long elapsedMillis = UtcDateFormatter.now() - startTime;
        return durationFormatter.formatDuration(format, elapsedMillis);
    }
}
