/*
 * Binds a trip row's MapView under trip_list_map after the base binding has set title, date,
 * duration, distance, speed and options.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.mydrive.axa.drivesave.R;

public class TripListViewHolderTripWithMapBase_ViewBinding extends TripListViewHolderTripBase_ViewBinding {
  private TripListViewHolderTripWithMapBase target;

  public TripListViewHolderTripWithMapBase_ViewBinding(TripListViewHolderTripWithMapBase target,
      View source) {
    super(target, source);
    this.target = target;

    // Only the view reference is attached here; the map is neither created nor started.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.trip_list_map, "field 'mapView'", MapView.class);
  }
}
