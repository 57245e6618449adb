/*
 * ButterKnife binder that sets all twelve view fields of the understand-score displayer from one
 * inflated dialog layout, and on unbind sets each of them back to null.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedUnderstandScoreDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedUnderstandScoreDisplayer target;

  public ProfileCombinedUnderstandScoreDisplayer_ViewBinding(
      ProfileCombinedUnderstandScoreDisplayer target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing from the layout or the view has the wrong
    // type. The quoted field name goes into the error.
    target.previousScore = Utils.findRequiredViewAsType(source, R.id.current_score_previous_score, "field 'previousScore'", TextView.class);
    target.previousDate = Utils.findRequiredViewAsType(source, R.id.current_score_previous_date, "field 'previousDate'", TextView.class);
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.current_score_current_score, "field 'currentScore'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.current_score_current_date, "field 'currentDate'", TextView.class);
    target.addedTrips = Utils.findRequiredViewAsType(source, R.id.current_score_added_trips, "field 'addedTrips'", TextView.class);
    // findRequiredView returns a plain View with no type check. It is used for the row groups and
    // chevrons, which are only shown, hidden or clicked.
    target.addedTripsGroup = Utils.findRequiredView(source, R.id.current_score_added_trips_group, "field 'addedTripsGroup'");
    target.removedTrips = Utils.findRequiredViewAsType(source, R.id.current_score_removed_trips, "field 'removedTrips'", TextView.class);
    target.removedTripsGroup = Utils.findRequiredView(source, R.id.current_score_removed_trips_group, "field 'removedTripsGroup'");
    target.addedTripsChevron = Utils.findRequiredView(source, R.id.added_trips_chevron, "field 'addedTripsChevron'");
    target.removedTripsChevron = Utils.findRequiredView(source, R.id.removed_trips_chevron, "field 'removedTripsChevron'");
    // The right-arrow id feeds the added-trips arrow and the left-arrow id feeds the removed-trips
    // arrow. Swapping them would tint the wrong row.
    target.addedTripsArrow = Utils.findRequiredViewAsType(source, R.id.profile_understand_score_right_arrow, "field 'addedTripsArrow'", ImageView.class);
    target.removedTripsArrow = Utils.findRequiredViewAsType(source, R.id.profile_understand_score_left_arrow, "field 'removedTripsArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedUnderstandScoreDisplayer target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set to null, so the displayer no longer holds the views of the dialog
    // layout.
    target.previousScore = null;
    target.previousDate = null;
    target.currentScore = null;
    target.currentDate = null;
    target.addedTrips = null;
    target.addedTripsGroup = null;
    target.removedTrips = null;
    target.removedTripsGroup = null;
    target.addedTripsChevron = null;
    target.removedTripsChevron = null;
    target.addedTripsArrow = null;
    target.removedTripsArrow = null;
  }
}
