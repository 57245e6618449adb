package com.zennevel.mydriveapp.trips

import android.view.View
import com.zennevel.config.ApplicationSettings
import com.zennevel.config.NoTripScreenTranslations
import com.zennevel.config.TripListTranslations
import com.zennevel.drivekit.trip.Trip
import com.zennevel.mydriveapp.home.HomeNavigator
import com.zennevel.mydriveapp.home.ToolbarDisplayer
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripServiceWrapper
import com.zennevel.mydriveapp.trips.list.TripListItemBuilder
import com.zennevel.mydriveapp.trips.list.TripListPaginator
import com.zennevel.mydriveapp.userprofile.ProfileRepository
import com.zennevel.mydriveapp.utils.AppLogger
import com.zennevel.mydriveapp.utils.ConnectivityHelper
import com.zennevel.mydriveapp.utils.DialogDisplayer
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Loads the trips, newest first, into the trip list or shows the no-trips view; loads the next
 * page when the list is scrolled to its end, reloads on pull to refresh and when the profile
 * changes, opens a tapped trip and hides a trip from its options.
 */
class TripListPresenter(
    private val tripListDisplayer: TripListDisplayer,
    private val noTripsDisplayer: NoTripsDisplayer,
    private val dialogDisplayer: DialogDisplayer,
    private val toolbarDisplayer: ToolbarDisplayer,
    private val connectivityHelper: ConnectivityHelper,
    private val homeNavigator: HomeNavigator,
    private val tripListTitle: TripListTitle,
    private val tripService: TelematicsCoreTripServiceWrapper,
    tripListHeader: TripListHeader,
    private val paginator: TripListPaginator,
    private val applicationSettings: ApplicationSettings,
    private val translations: TripListTranslations,
    private val noTripTranslations: NoTripScreenTranslations,
    private val itemBuilder: TripListItemBuilder,
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler,
    private val logger: AppLogger,
    private val hideTripService: HideTripService,
    private val profileRepository: ProfileRepository
) {
    private val subscriptions = CompositeSubscription()
    private var trips: List<Trip> = emptyList()
    private var loadingMore = false
    private var allLoaded = false
    private var scrollToBottom = false

    fun bind(view: View) {
        tripListDisplayer.bind(view)
        noTripsDisplayer.bind(view)
        tripListDisplayer.doOnRefreshEvent { refresh() }
        noTripsDisplayer.doOnRefreshEvent { refresh() }
        noTripsDisplayer.doOnRecordTrip { homeNavigator.showScreenFor(3) }
        tripListDisplayer.doOnScroll { _, dy, lastVisibleItemPosition, totalItemCount ->
            if (dy > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
                loadMore()
            }
        }
    }

    fun load() {
        allLoaded = false
        tripListDisplayer.showRefreshing()
        subscriptions.add(tripService.tripListObservable(1)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ show(it) }, { onError(it, "Could not load the trips") }))
    }

    fun onResume(scrollToBottom: Boolean) {
        this.scrollToBottom = scrollToBottom
        tripListTitle.show(toolbarDisplayer, translations)
        if (scrollToBottom && trips.isNotEmpty()) {
            tripListDisplayer.scrollToBottom()
        }
        if (applicationSettings.isMultipleAccountSupport) {
            subscriptions.add(profileRepository.observeCurrentProfile()
                .skip(1)
                .observeOn(observeOnScheduler)
                .subscribe({ load() }, { onError(it, "Could not follow the profile") }))
        }
    }

    fun onPause() {
        subscriptions.clear()
        loadingMore = false
        tripListDisplayer.hideLoadingMore()
    }

    private fun refresh() {
        tripService.wakeTripUploader()
        load()
    }

    private fun loadMore() {
        if (loadingMore || allLoaded || trips.isEmpty()) {
            return
        }
        loadingMore = true
        tripListDisplayer.showLoadingMore()
        paginator.nextPage { page ->
            subscriptions.add(tripService.tripListObservable(page)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe({ addPage(it) }, { onError(it, "Could not load more trips") }))
        }
    }

    private fun addPage(page: List<Trip>) {
        loadingMore = false
        tripListDisplayer.hideLoadingMore()
        val before = trips.size
        show(trips + page)
        allLoaded = trips.size == before
    }

    private fun show(list: List<Trip>) {
        trips = list.distinctBy { it.serverTripId ?: it.deviceTripId.toString() }.sortedByDescending { it.startTimeMillis }
        tripListDisplayer.hideRefreshing()
        if (trips.isEmpty()) {
            tripListDisplayer.showNoTripsView()
            noTripsDisplayer.show(noTripTranslations.noTripsRecorded,
                if (connectivityHelper.isConnected()) noTripTranslations.noTripsMessage else noTripTranslations.wifiNotEnabledError,
                noTripTranslations.recordYourFirstTrip, true)
            return
        }
        tripListDisplayer.showTripList()
        tripListDisplayer.updateTripList(itemBuilder.build(trips, { _, trip -> openTrip(trip) }, { _, trip -> showOptions(trip) }))
        if (scrollToBottom) {
            tripListDisplayer.scrollToBottom()
        }
    }

    private fun openTrip(trip: Trip) {
        homeNavigator.showTrip(trip, itemBuilder.title(trip))
    }

    private fun showOptions(trip: Trip) {
        dialogDisplayer.displayTripListBottomSheet(translations.hideTripOption) {
            dialogDisplayer.createOkCancelDialog(translations.hideTripPopupTitle, translations.hideTripPopupDescription,
                translations.hide, translations.cancel, { hide(trip) }).show()
        }
    }

    private fun hide(trip: Trip) {
        subscriptions.add(hideTripService.hideTrip(trip)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ show(trips - trip) }, { onError(it, "Could not hide the trip") }))
    }

    private fun onError(error: Throwable, message: String) {
        logger.error(error, message)
        loadingMore = false
        tripListDisplayer.hideRefreshing()
        tripListDisplayer.hideLoadingMore()
        if (trips.isEmpty()) {
            show(trips)
        }
    }
}
