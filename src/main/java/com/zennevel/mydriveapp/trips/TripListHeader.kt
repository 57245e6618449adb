package com.zennevel.mydriveapp.trips

import com.zennevel.config.TripListScreenSettings
import com.zennevel.config.TripListTranslations
import com.zennevel.drivekit.trip.Trip
import com.zennevel.mydriveapp.trips.list.TripListViewHolderSectionTitle
import com.zennevel.mydriveapp.utils.StringHelper
import java.util.Locale

/**
 * The row on top of the trip list: when the newest trip started, in the header format, and how
 * many trips the list shows, in the configured words for none, one or more.
 */
class TripListHeader {
    fun viewModel(trips: List<Trip>, settings: TripListScreenSettings, translations: TripListTranslations, locale: Locale) =
        TripListViewHolderSectionTitle.ViewModel(
            if (trips.isEmpty()) "" else StringHelper.formatTime(settings.tripHeaderDateTimeFormat, locale, trips.first().startTimeMillis),
            StringHelper.getConfigQuantityString(translations.zeroTrip, translations.oneTrip,
                translations.getMoreTrip("#{trip_count}"), trips.size))
}
