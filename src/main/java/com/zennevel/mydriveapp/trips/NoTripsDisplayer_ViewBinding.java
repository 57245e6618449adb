/*
 * Looks up the no-trips screen's refresh layout, record-trip button, title and message in a root
 * view and stores them on a NoTripsDisplayer.
 */
package com.zennevel.mydriveapp.trips;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class NoTripsDisplayer_ViewBinding implements Unbinder {

  private NoTripsDisplayer target;

  public NoTripsDisplayer_ViewBinding(NoTripsDisplayer target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is absent or belongs to a view of another type, so all
    // four ids must be present in the source layout.
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.no_trip_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recordTrip =
        Utils.findRequiredViewAsType(source, R.id.no_trips_record_trip, "field 'recordTrip'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.no_trips_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.no_trips_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind only forgets the target here, so the displayer's view fields keep their values.
    // Calling it a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
