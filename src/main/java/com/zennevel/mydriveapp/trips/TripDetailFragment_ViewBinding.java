/*
 * Binds the trip_detail_list RecyclerView into TripDetailFragment.list from the inflated root, and
 * forgets the target on unbind.
 */
package com.zennevel.mydriveapp.trips;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TripDetailFragment_ViewBinding implements Unbinder {

  private TripDetailFragment target;

  public TripDetailFragment_ViewBinding(TripDetailFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.trip_detail_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException. list keeps its reference, because only target
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
