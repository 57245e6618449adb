package com.zennevel.mydriveapp.tripmap

import com.zennevel.drivekit.trip.EventBasedMessage
import com.zennevel.maprenderer.MapRendererData

/**
 * Maps an [EventBasedMessage] to a [MapRendererData]
 */
interface EventMessageMapper {
    /**
     * EventMessageMapProvider throws IllegalArgumentException when the message has no locations.
     */
    fun mapMessage(message: EventBasedMessage): MapRendererData
}
