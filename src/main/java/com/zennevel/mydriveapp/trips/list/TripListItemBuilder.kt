package com.zennevel.mydriveapp.trips.list

import com.mydrive.axa.drivesave.R
import com.zennevel.config.TripListScreenSettings
import com.zennevel.config.TripListTranslations
import com.zennevel.drivekit.trip.Trip
import com.zennevel.mydriveapp.tripmap.TripMapper
import com.zennevel.mydriveapp.trips.TripConfig2
import com.zennevel.mydriveapp.trips.TripInfoProvider
import com.zennevel.mydriveapp.trips.TripListHeader
import com.zennevel.mydriveapp.utils.LocaleSettings
import com.zennevel.mydriveapp.utils.StringHelper
import com.zennevel.mydriveapp.utils.UnitSettings
import java.util.concurrent.TimeUnit

/**
 * Turns trips into the rows of the trip list: the header, one row per trip of the kind its state
 * calls for, and the loading-more row at the end.
 */
class TripListItemBuilder(
    private val settings: TripListScreenSettings,
    private val translations: TripListTranslations,
    private val localeSettings: LocaleSettings,
    private val header: TripListHeader,
    private val tripInfoProvider: TripInfoProvider,
    private val eventBasedMapper: TripMapper,
    private val messagesMapper: TripMapper,
    private val unitSettings: UnitSettings,
    private val tripConfig: TripConfig2
) {

    fun build(
        trips: List<Trip>,
        onTripClick: (Int, Trip) -> Unit,
        onOptionsClick: (Int, Trip) -> Unit
    ): List<TripListViewHolder.ViewModel> {
        val rows = mutableListOf<TripListViewHolder.ViewModel>(header.viewModel(trips, settings, translations, localeSettings.locale))
        trips.mapTo(rows) { row(it, onTripClick, onOptionsClick) }
        rows.add(TripListViewHolderLoadingMore.ViewModel(false))
        return rows
    }

    private fun row(trip: Trip, onTripClick: (Int, Trip) -> Unit, onOptionsClick: (Int, Trip) -> Unit): TripListViewHolder.ViewModel {
        val date = StringHelper.formatTime(settings.tripTitleDateTimeFormat, localeSettings.locale, trip.startTimeMillis)
        val showOptions = settings.isHideTrips
        return when {
            trip.state == 1 -> TripListViewHolderProcessingTrip.ViewModel(translations.recording, date)
            trip.state == 4 -> TripListViewHolderProcessingTrip.ViewModel(translations.pendingUpload, date)
            trip.state == 110 -> TripListViewHolderProcessingTrip.ViewModel(translations.uploading, date)
            trip.state == 10 -> TripListViewHolderProcessingTrip.ViewModel(translations.processing, date)
            trip.state == 40 || !trip.failureReason.isNullOrEmpty() ->
                TripListViewHolderUnprocessedTrip.ViewModel(trip, translations.couldNotMapTrip, date,
                    R.drawable.ic_trip_unprocessed, showOptions, onOptionsClick)
            else -> tripRow(trip, date, showOptions, onTripClick, onOptionsClick)
        }
    }

    private fun tripRow(trip: Trip, date: String, showOptions: Boolean,
                        onTripClick: (Int, Trip) -> Unit, onOptionsClick: (Int, Trip) -> Unit): TripListViewHolder.ViewModel {
        val base = TripListViewHolderTripBase.ViewModel(trip, title(trip), date, duration(trip), distance(trip), averageSpeed(trip), showOptions, onOptionsClick, onTripClick)
        if (trip.tripLocations.isNullOrEmpty()) {
            return base
        }
        val eventBased = tripInfoProvider.isTEE(trip)
        val mapData = (if (eventBased) eventBasedMapper else messagesMapper).mapTrip(trip, !tripConfig.isEnabled)
        return if (eventBased) {
            TripListViewHolderTripWithEventCount.ViewModel(TripListViewHolderTripWithMapBase.ViewModel(base, mapData),
                trip.eventBasedMessages.size.toString())
        } else {
            TripListViewHolderTripWithMapBase.ViewModel(base, mapData)
        }
    }

    /**
     * Where the trip went from and to, with the unknown text for a missing address.
     */
    fun title(trip: Trip): String =
        translations.getTripFromTo(trip.startAddress ?: translations.unknown, trip.endAddress ?: translations.unknown)

    private fun duration(trip: Trip): String {
        val millis = trip.endTimeMillis - trip.startTimeMillis
        return String.format(localeSettings.locale, "%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) % 60)
    }

    private fun distanceValue(trip: Trip) = if (unitSettings.isMetric) trip.distanceInKilometers else trip.distanceInMiles

    private fun distance(trip: Trip) =
        String.format(localeSettings.locale, "%.1f %s", distanceValue(trip), unitSettings.distanceUnit)

    private fun averageSpeed(trip: Trip): String {
        val hours = (trip.endTimeMillis - trip.startTimeMillis) / TimeUnit.HOURS.toMillis(1).toFloat()
        val speed = if (hours > 0) distanceValue(trip) / hours else 0f
        return String.format(localeSettings.locale, "%.0f %s", speed, unitSettings.averageSpeedUnit)
    }
}
