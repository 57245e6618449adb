package com.zennevel.telematics.subscription

import org.joda.time.DateTime

/**
 * A subscription and its period, as the server reports it.
 */
data class Subscription(val subscriptionId: String, val startDate: DateTime, val endDate: DateTime)
