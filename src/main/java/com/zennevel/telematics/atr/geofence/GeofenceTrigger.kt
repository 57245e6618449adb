/*
 * Turns integer states into geofence exit signals: entering state 10001 with location permission
 * asks for one location fix, and a fix that passes the accuracy and near-origin checks is handed
 * to the injected geofence provider. Each item the provider emits becomes a GeofenceExitEvent.
 */
package com.zennevel.telematics.atr.geofence

import android.annotation.SuppressLint
import com.google.android.gms.location.LocationRequest
import com.zennevel.permission.PermissionCheckerService
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import rx.Observable
import kotlin.math.abs

class GeofenceTrigger(private val geofenceProvider: GeofenceExitTransitionsProvider,
                      private val locationProvider: ReactiveLocationProvider,
                      private val stateObservable: Observable<Int>,
                      private val permissionService: PermissionCheckerService) {

    /**
     * Carries no data; every exit is reported as this same singleton.
     */
    object GeofenceExitEvent

    // Only states 10001 and 10002 are of interest; geofence updates are requested in state 10001
    fun createGeofenceTriggerObservable(): Observable<GeofenceExitEvent> =
            stateObservable.filter { state -> state == 10001 || state == 10002 }
                    .distinctUntilChanged()
                    .flatMap { state ->
                        if (state == 10001 && permissionService.isLocationPermissionGranted)
                            // Because of distinctUntilChanged, the states 10001, 10001, 10002,
                            // 10001 start updates twice, not three times; permission is checked at
                            // each of those entries, not once at construction.
                            getGeofenceUpdatesObservable()
                        else Observable.empty()
                    }

    // Takes a single location fix, drops (0, 0)-like and inaccurate fixes, then waits for a geofence exit
    @SuppressLint("MissingPermission")
    private fun getGeofenceUpdatesObservable(): Observable<GeofenceExitEvent> =
            locationProvider.getUpdatedLocation(LocationRequest.create().setInterval(1000L))
                    .take(1)
                    .filter { location ->
                        (abs(location.latitude) > 0.001 || abs(location.longitude) > 0.001) && location.accuracy < 50.0f
                    }
                    .flatMap { location -> geofenceProvider(location) }
                    .map { GeofenceExitEvent }
}
