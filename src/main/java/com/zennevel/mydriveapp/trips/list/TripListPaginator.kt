/*
 * Works out which trip page to load next from the count of valid trips and passes that page number
 * to a callback, on the given schedulers.
 */
package com.zennevel.mydriveapp.trips.list

import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripServiceWrapper
import com.zennevel.mydriveapp.trips.TripListSettings
import rx.Observable
import rx.Scheduler

class TripListPaginator(
    private val telematicsCoreTripServiceWrapper: TelematicsCoreTripServiceWrapper,
    private val tripListSettings: TripListSettings,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) {
    fun nextPage(onNextPageNumber: (page: Int) -> Unit) {
        lastPage()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(PageNumberCallback(onNextPageNumber))
    }

    // Number of the page that follows the trips already loaded
    private fun lastPage(): Observable<Int> {
        return telematicsCoreTripServiceWrapper
            .validTripCountObservable()
            .map { tripCount -> tripCount / tripListSettings.tripsPerPage + 1 }
    }
}
