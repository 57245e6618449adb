/*
 * Fills a TripListViewHolderProcessingTrip's title, date and progress bar from views found by id
 * under the row's source view.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListViewHolderProcessingTrip_ViewBinding implements Unbinder {
  private TripListViewHolderProcessingTrip target;

  public TripListViewHolderProcessingTrip_ViewBinding(TripListViewHolderProcessingTrip target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or wrongly typed view throws
    // IllegalStateException and leaves the later fields unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.trip_list_item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.trip_list_item_date, "field 'date'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.trip_list_item_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Only this binding's reference to the holder is cleared; calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
