/*
 * Supplies the current moment as a Joda DateTime through a replaceable interface.
 */
package com.zennevel.telematics.clock

import org.joda.time.DateTime

interface Clock {
    fun now(): DateTime
}
