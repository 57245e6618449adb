/*
 * Extension functions that map an event message's severity band to a code (2 for good, 3 for
 * ex_high, 0 otherwise). That code then picks the path colour and marker icon, and a map marker is
 * placed at the middle of the event's path.
 */
package com.zennevel.mydriveapp.trips

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.zennevel.drivekit.trip.EventBasedMessage
import com.zennevel.mydriveapp.tripmap.MapTripResources

fun EventBasedMessage.type(): Int {
  val goodBehaviourMessage = 2
  val badBehaviourMessage = 3

  return when {
    // "good" is checked first, so a band containing both substrings counts as good.
    severityBand.contains("good") -> goodBehaviourMessage
    severityBand.contains("ex_high") -> badBehaviourMessage
    else -> 0
  }
}

/**
 * Needs at least one geometry point; with 5 points, or with 4, the marker uses index 2.
 */
fun EventBasedMessage.generateMarker(resourceProvider: MapTripResources): MarkerOptions {
  // The marker sits on the middle point of the event's path
  return MarkerOptions()
      .position(geometryPoints[geometryPoints.size / 2])
      .title(title)
      .icon(getEventTypeImage(resourceProvider))
}

fun EventBasedMessage.getMapPathColor(resource: MapTripResources): Int {
  val severityLevel = type()
  if (severityLevel == 0) return resource.defaultPathColor()
  else return when (severityLevel) {
    2 -> resource.goodPathColor()
    3 -> resource.exHighPathColor()
    else -> resource.defaultPathColor()
  }
}

fun EventBasedMessage.getEventTypeImage(resourceProvider: MapTripResources): BitmapDescriptor {
  val severityLevel = type()
  if (severityLevel == 0) return resourceProvider.defaultMarkerImage()
  else return when (severityLevel) {
    2 -> resourceProvider.goodMarkerImage()
    3 -> resourceProvider.exHighMarkerImage()
    else -> resourceProvider.defaultMarkerImage()
  }

}
