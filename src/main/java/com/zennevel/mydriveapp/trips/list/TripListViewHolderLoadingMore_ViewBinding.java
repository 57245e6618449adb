/*
 * Attaches the loading row's progress bar and dot, found by id under the source view, to a
 * TripListViewHolderLoadingMore.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListViewHolderLoadingMore_ViewBinding implements Unbinder {
  private TripListViewHolderLoadingMore target;

  public TripListViewHolderLoadingMore_ViewBinding(TripListViewHolderLoadingMore target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or, for the
    // progress bar, the view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.trip_list_item_loading, "field 'progressBar'", ProgressBar.class);
    target.dot = Utils.findRequiredView(source, R.id.trip_list_item_dot, "field 'dot'");
  }

  @Override
  public void unbind() {
    // A second unbind throws, and the holder's view fields stay assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
