/*
 * Attaches an unprocessed trip row's title, date, image and options views, found by id under the
 * source view, to its holder.
 */
package com.zennevel.mydriveapp.trips.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TripListViewHolderUnprocessedTrip_ViewBinding implements Unbinder {
  private TripListViewHolderUnprocessedTrip target;

  public TripListViewHolderUnprocessedTrip_ViewBinding(TripListViewHolderUnprocessedTrip target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.trip_list_item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.trip_list_item_date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.trip_list_item_image, "field 'image'", ImageView.class);
    // Uses trip_list_item_options, not the trip_list_options that
    // TripListViewHolderTripBase_ViewBinding looks up, and checks only that the view exists.
    target.options = Utils.findRequiredView(source, R.id.trip_list_item_options, "field 'options'");
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
