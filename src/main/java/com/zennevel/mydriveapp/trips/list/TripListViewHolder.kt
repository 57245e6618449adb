/*
 * Maps each trip list row kind to a layout resource and a holder constructor, so an integer view
 * type can be turned back into a layout to inflate and a holder to build; row models report their
 * kind through ViewModel.
 */
package com.zennevel.mydriveapp.trips.list

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mydrive.axa.drivesave.R

/**
 * List view holder base class.
 */
open class TripListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each constant pairs the layout to inflate with a function that builds the matching holder
     * from the inflated view.
     */
    enum class ViewType(val layoutId: Int, val creator: (itemView: View) -> TripListViewHolder) {
        TRIP(R.layout.trip_list_trip_with_map, ::TripListViewHolderTripWithMap),
        TRIP_WITHOUT_MAP(R.layout.trip_list_trip_without_map, ::TripListViewHolderTripWithoutMap),
        TRIP_WITH_EVENT_COUNT(R.layout.trip_list_trip_with_map_and_event_count, ::TripListViewHolderTripWithEventCount),
        TITLE(R.layout.trip_list_title, ::TripListViewHolderSectionTitle),
        RIGHT_TITLE(R.layout.trip_list_right_title, ::TripListViewHolderSectionRightTitle),
        TRIP_PROCESSING(R.layout.trip_list_processing_trip, ::TripListViewHolderProcessingTrip),
        TRIP_UNPROCESSED(R.layout.trip_list_unprocessed_trip, ::TripListViewHolderUnprocessedTrip),
        CONNECTION_INVALID(R.layout.trip_list_connection_invalid, ::TripListViewHolderConnectionInvalid),
        LOADING_MORE(R.layout.trip_list_loading, ::TripListViewHolderLoadingMore);

        /**
         * Uses the ordinal, so reordering constants changes every id; fromRawType reverses this
         * mapping.
         */
        internal val typeId: Int
            get() = this.ordinal

        companion object {
            /**
             * With nine constants, only 0 through 8 are valid; 9 or -1 throws
             * IndexOutOfBoundsException.
             */
            fun fromRawType(rawType : Int) : ViewType {
                if (rawType >= ViewType.values().count() || rawType < 0) {
                    throw IndexOutOfBoundsException("No view type value for raw value $rawType")
                }
                return ViewType.values()[rawType]
            }
        }

    }

    /**
     * Default does nothing; subclasses override it to reset their views.
     */
    open fun clearView() {
        // do nothing
    }

    interface ViewModel {
        fun type() : TripListViewHolder.ViewType
    }
}
