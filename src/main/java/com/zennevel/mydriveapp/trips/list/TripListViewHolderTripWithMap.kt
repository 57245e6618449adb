/*
 * Trip-list view holder that adds nothing to TripListViewHolderTripWithMapBase and inherits all
 * its behaviour.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.View

class TripListViewHolderTripWithMap(itemView: View) : TripListViewHolderTripWithMapBase(itemView)
