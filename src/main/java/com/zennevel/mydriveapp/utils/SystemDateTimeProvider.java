/*
 * Supplies the current date and time from the system clock as Joda types. Each call creates a new
 * value in the default time zone, so two calls can fall on different instants.
 */
package com.zennevel.mydriveapp.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class SystemDateTimeProvider implements DateTimeSource {

    @Override
    public DateTime getDateTime() {
        return new DateTime();
    }

    @Override
    public LocalDate getLocalDate() {
        return new LocalDate();
    }

    @Override
    public LocalDateTime getLocalDateTime() {
        return new LocalDateTime();
    }
}
