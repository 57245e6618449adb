package com.zennevel.mydriveapp.utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Interface for fetching time in different formats.
 */
public interface DateTimeSource {

	/**
	 * The three getters give the time in three Joda-Time forms, so code that depends on this
	 * interface can be handed any time source.
	 */
	DateTime getDateTime();

	LocalDateTime getLocalDateTime();

	LocalDate getLocalDate();

}
