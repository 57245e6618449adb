/*
 * Trip-list view holder whose view model holds no data and always reports the CONNECTION_INVALID
 * view type.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.View

class TripListViewHolderConnectionInvalid(itemView: View) :  TripListViewHolder(itemView) {
    class ViewModel : TripListViewHolder.ViewModel {
        override fun type(): ViewType = ViewType.CONNECTION_INVALID

        /**
         * Any two instances of this exact class compare equal, and hashCode below hashes only the
         * class, so equal instances share a hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // internal state does not matter
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
