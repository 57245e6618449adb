package com.zennevel.telematics.atr.geofence

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.zennevel.permission.PermissionCheckerService
import pl.charmas.android.reactivelocation.ReactiveLocationProvider
import rx.Observable

/**
 * Puts a circular geofence of RADIUS_METERS around the given fix and emits the first later fix
 * outside it (the exit transition), then completes. Without location permission nothing is
 * emitted.
 */
class GeofenceExitTransitionsProvider(context: Context,
                                      private val permissionService: PermissionCheckerService) {

    private val locationProvider = ReactiveLocationProvider(context)

    @SuppressLint("MissingPermission")
    operator fun invoke(center: Location): Observable<Location> =
            if (!permissionService.isLocationPermissionGranted) Observable.empty()
            else locationProvider.getUpdatedLocation(LocationRequest.create().setInterval(1000L))
                    .filter { location -> location.distanceTo(center) > RADIUS_METERS }
                    .take(1)

    companion object {
        const val RADIUS_METERS = 200f
    }
}
