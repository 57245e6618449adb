package com.zennevel.telematics.time

import com.zennevel.telematics.clock.Clock
import org.joda.time.DateTime

class SystemClock : Clock {
    override fun now(): DateTime = DateTime.now()
}
