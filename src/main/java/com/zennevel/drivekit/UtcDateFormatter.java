package com.zennevel.drivekit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeUtils;

public class UtcDateFormatter {

    private SimpleDateFormat millisFormat;
    private SimpleDateFormat secondsFormat;
    private SimpleDateFormat offsetFormat;

    public UtcDateFormatter() {
        TimeZone utc = TimeZone.getTimeZone("UTC");

        // The 'Z' in the pattern is literal text, not a zone, so the output is only true UTC
        // because every format gets the UTC zone. Locale.UK keeps the output the same whatever the
        // device locale is.
        millisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK);
        millisFormat.setTimeZone(utc);

        secondsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
        secondsFormat.setTimeZone(utc);

        offsetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        offsetFormat.setTimeZone(utc);
    }

    /**
     * Takes a time in milliseconds from epoch and returns the time formatted as an
     * ISO-8601 UTC Timestamp e.g. 2013-04-05T07:08:50.000Z
     *
     * @param millis The time in milliseconds from epoch
     * @return The formatted UTC timestamp
     */
    public String format(long millis) {
        return millisFormat.format(new Date(millis));
    }

    /**
     * Get the current time in millis from epoch
     * @return The current time
     */
    public static long now() {
        // Reads Joda's clock, so any code that fixes or offsets DateTimeUtils time also changes
        // now().
        return DateTimeUtils.currentTimeMillis();
    }
}
