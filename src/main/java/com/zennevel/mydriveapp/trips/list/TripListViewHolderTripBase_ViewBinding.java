/*
 * Binds the trip row views that the map and event-count bindings build on: title, date, duration,
 * distance, average speed and options. Those subclasses call this constructor first and inherit
 * its unbind.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TripListViewHolderTripBase_ViewBinding implements Unbinder {
  private TripListViewHolderTripBase target;

  public TripListViewHolderTripBase_ViewBinding(TripListViewHolderTripBase target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.trip_list_item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.trip_list_item_date, "field 'date'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.trip_list_item_trip_duration, "field 'duration'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.trip_list_item_trip_distance, "field 'distance'", TextView.class);
    target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.trip_list_item_trip_speed_avg, "field 'averageSpeed'", TextView.class);
    // options is bound as a plain View under trip_list_options, so only its presence is checked,
    // not its type.
    target.options = Utils.findRequiredView(source, R.id.trip_list_options, "field 'options'");
  }

  @Override
  public void unbind() {
    // This unbind also serves both subclasses and clears only this class's target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
