/*
 * Attaches a section header's title and count TextViews, found by id under the source view, to its
 * holder.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListViewHolderSectionTitle_ViewBinding implements Unbinder {
  private TripListViewHolderSectionTitle target;

  public TripListViewHolderSectionTitle_ViewBinding(TripListViewHolderSectionTitle target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.trip_list_item_title, "field 'title'", TextView.class);
    // Uses the same id as eventCount in TripListViewHolderTripWithEventCount_ViewBinding, so each
    // layout needs a TextView under trip_list_event_count.
    target.count = Utils.findRequiredViewAsType(source, R.id.trip_list_event_count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
