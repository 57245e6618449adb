package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Titles and marker icons of trip messages, by message type code.
 */
abstract class MapMessageResources {
    abstract fun speed130kphMessage(): String
    abstract fun accelerationMessage(): String
    abstract fun brakingMessage(): String
    abstract fun longMessage(): String
    abstract fun goodMessage(): String
    abstract fun congestedMessage(): String
    abstract fun unknownMessage(): String

    abstract fun speed130kphIcon(): BitmapDescriptor
    abstract fun accelerationIcon(): BitmapDescriptor
    abstract fun brakingIcon(): BitmapDescriptor
    abstract fun unknownIcon(): BitmapDescriptor

    fun titleForType1And2() = speed130kphMessage()
    fun titleForType3() = accelerationMessage()
    fun titleForType4() = brakingMessage()
    fun titleForType8() = longMessage()
    fun titleForType10() = goodMessage()
    fun titleForType20() = congestedMessage()
    fun defaultTitle() = unknownMessage()

    fun markerIconForType1And2() = speed130kphIcon()
    fun markerIconForType3() = accelerationIcon()
    fun markerIconForType4() = brakingIcon()
    fun defaultMarkerIcon() = unknownIcon()
}
