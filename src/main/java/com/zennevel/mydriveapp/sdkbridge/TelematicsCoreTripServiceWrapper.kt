/*
 * Adapts TelematicsCoreTripService to app settings, taking the page size from TripListSettings and
 * the language code from LocaleSettings. Deleted trips are dropped from each page, so a page may
 * hold fewer trips than tripsPerPage. Counting is deferred, so the SDK is queried on each
 * subscription, and a null id falls back to the active subscription id.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.Trip
import com.zennevel.mydriveapp.trips.TripListSettings
import com.zennevel.mydriveapp.utils.LocaleSettings
import rx.Observable

class TelematicsCoreTripServiceWrapper(
        private val telematicsCoreTripService: TelematicsCoreTripService,
        private val tripListSettings: TripListSettings,
        private val localeProvider: LocaleSettings
) {

    fun tripListObservable(pageNumber: Int = 1): Observable<List<Trip>> {
        return telematicsCoreTripService
                .tripListObservable(tripListSettings.tripsPerPage, pageNumber, localeProvider.locale.language)
                .map { it.filter { it.isNotDeleted() } }
    }

    fun validTripCountObservable(subscriptionId: String? = null): Observable<Int> =
            Observable
                    .defer { Observable.just(telematicsCoreTripService.validTripCount(subscriptionId ?: telematicsCoreTripService.activeSubscriptionId())) }

    fun wakeTripUploader() {
        telematicsCoreTripService.wakeTripUploader()
    }

    /**
     * A trip is kept only if its deleted state is neither pending_deletion nor deleted and its
     * state is not 201.
     */
    private fun Trip.isNotDeleted() =
            getDeletedState() != "pending_deletion"
                    && getDeletedState() != "deleted"
                    && state != 201

}
