/*
 * Binds the trip list RecyclerView, its swipe refresh layout and the no-trips view into a
 * TripListDisplayer from the given root view.
 */
package com.zennevel.mydriveapp.trips;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListDisplayer_ViewBinding implements Unbinder {

  private TripListDisplayer target;

  public TripListDisplayer_ViewBinding(TripListDisplayer target, View source) {
    this.target = target;

    target.tripRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_list, "field 'tripRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.trip_list_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // noTripsView is taken as a plain View, so a view of any type with that id is accepted.
    target.noTripsView = Utils.findRequiredView(source, R.id.no_trips, "field 'noTripsView'");
  }

  @Override
  public void unbind() {
    // Unbind only clears target, so the three fields keep their views. Calling it twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
