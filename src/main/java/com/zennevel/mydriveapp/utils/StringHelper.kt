/*
 * Static helpers that format epoch timestamps with a Joda-Time pattern and locale, and pick zero,
 * singular or plural text by count.
 */
package com.zennevel.mydriveapp.utils

import com.zennevel.mydriveapp.strings.emptyIfNull
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class StringHelper {

    companion object {
        @JvmStatic
        fun formatTime(pattern: String, locale: Locale, timeStamp: Long): String {
            // DateTime(timeStamp) reads epoch milliseconds in the default time zone before the
            // pattern is applied.
            return DateTimeFormat.forPattern(pattern).withLocale(locale).print(DateTime(timeStamp))
        }

        @JvmStatic
        fun getConfigQuantityString(zeroString: String,
                                    singularString: String,
                                    pluralString: String,
                                    quantity: Int): String {
            // Only the plural text gets the count substituted, into either placeholder. For
            // example, quantity 3 turns "#{trip_count} trips" into "3 trips". Negative counts also
            // take the plural branch.
            return when (quantity) {
                0 -> zeroString
                1 -> singularString
                else -> pluralString.replace("#{number_of_trips}", quantity.toString())
                        .replace("#{trip_count}", quantity.toString())
            }
        }

        @JvmStatic
        fun getQuantityString(singularString: String?,
                              pluralString: String?,
                              quantity: Long): String {
            // Zero, one and negative counts all select the singular text. The chosen text is
            // passed through emptyIfNull.
            return when {
                quantity > 1 -> pluralString.emptyIfNull()
                else -> singularString.emptyIfNull()
            }
        }
    }
}
