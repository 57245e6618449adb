package com.zennevel.microboxautostart.bluetooth.model

/** A trip the tag stored, as ConnectionApi.observeTrip gives it. */
typealias Trip2 = com.zennevel.connection.api.trip.Trip2
