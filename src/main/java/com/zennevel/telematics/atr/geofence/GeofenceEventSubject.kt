/*
 * Shares one process-wide PublishSubject of geofencing events, so subscribers receive only events
 * emitted after they subscribe.
 */
package com.zennevel.telematics.atr.geofence

import com.google.android.gms.location.GeofencingEvent
import rx.subjects.PublishSubject

object GeofenceEventSubject {

    val subject: PublishSubject<GeofencingEvent> = PublishSubject.create()
}
