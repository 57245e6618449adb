/*
 * Trip-list view holder that adds nothing to TripListViewHolderTripBase and inherits all its
 * behaviour.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.View

class TripListViewHolderTripWithoutMap(itemView: View) :  TripListViewHolderTripBase(itemView)
