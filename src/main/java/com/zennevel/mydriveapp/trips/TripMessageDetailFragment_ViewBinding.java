/*
 * Binds the trip_detail_list RecyclerView into TripMessageDetailFragment.recyclerView, and
 * releases the target on unbind.
 */
package com.zennevel.mydriveapp.trips;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TripMessageDetailFragment_ViewBinding implements Unbinder {
  private TripMessageDetailFragment target;

  public TripMessageDetailFragment_ViewBinding(TripMessageDetailFragment target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.trip_detail_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException. recyclerView stays set, because only target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
