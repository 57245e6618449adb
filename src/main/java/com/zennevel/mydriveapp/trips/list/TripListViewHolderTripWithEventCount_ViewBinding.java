/*
 * Adds the event-count TextView to its holder after the superclass chain has bound the base trip
 * views and the map.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListViewHolderTripWithEventCount_ViewBinding extends TripListViewHolderTripWithMapBase_ViewBinding {
  private TripListViewHolderTripWithEventCount target;

  public TripListViewHolderTripWithEventCount_ViewBinding(
      TripListViewHolderTripWithEventCount target, View source) {
    super(target, source);
    // Keeps its own typed reference to the holder, and unbind is inherited from
    // TripListViewHolderTripBase_ViewBinding.
    this.target = target;

    target.eventCount = Utils.findRequiredViewAsType(source, R.id.trip_list_event_count, "field 'eventCount'", TextView.class);
  }
}
