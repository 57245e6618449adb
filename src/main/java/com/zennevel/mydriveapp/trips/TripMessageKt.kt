package com.zennevel.mydriveapp.trips

import com.google.android.gms.maps.model.BitmapDescriptor
import com.zennevel.drivekit.trip.TripMessage
import com.zennevel.mydriveapp.tripmap.MapMessageResources

// Maps the message type code to its title resource
fun TripMessage.title(resource: MapMessageResources): String {
    return when (this.messageType) {
        // Types 1 and 2 share one title; any unlisted code gets the default title.
        1,
        2 -> resource.titleForType1And2()
        3 -> resource.titleForType3()
        4 -> resource.titleForType4()
        8 -> resource.titleForType8()
        10 -> resource.titleForType10()
        20 -> resource.titleForType20()
        else -> resource.defaultTitle()
    }
}

// Maps the message type code to its map marker icon
fun TripMessage.markerIcon(resource: MapMessageResources): BitmapDescriptor {
    return when (this.messageType) {
        // Only types 1–4 have their own icons; 8, 10 and 20 get the default marker.
        1,
        2 -> resource.markerIconForType1And2()
        3 -> resource.markerIconForType3()
        4 -> resource.markerIconForType4()
        else -> resource.defaultMarkerIcon()
    }
}
