/*
 * Fills every view field of a ProfileCombinedProgressDisplayer from the source view by id, and
 * unbind() nulls them all once. ButterKnife.bind in the displayer's constructor runs this before
 * the constructor rotates the bars, sets the explanation visibility and fills the calculation-info
 * text, so each of those fields must be found here first. Any id missing from the layout, or any
 * view of the wrong type, makes the constructor fail.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedProgressDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedProgressDisplayer target;

  public ProfileCombinedProgressDisplayer_ViewBinding(ProfileCombinedProgressDisplayer target,
      View source) {
    // target is kept so unbind() can clear the same object's fields.
    this.target = target;

    // Each lookup throws when its id is absent or the view's class does not match; the description
    // string names the field in that error.
    target.profileScoreStart = Utils.findRequiredViewAsType(source, R.id.profile_score_start, "field 'profileScoreStart'", TextView.class);
    target.profileScore = Utils.findRequiredViewAsType(source, R.id.profile_score, "field 'profileScore'", TextView.class);
    target.profileScoreUnit = Utils.findRequiredViewAsType(source, R.id.profile_score_unit, "field 'profileScoreUnit'", TextView.class);
    target.profileScoreEnd = Utils.findRequiredViewAsType(source, R.id.profile_score_end, "field 'profileScoreEnd'", TextView.class);
    // The main bar must be a ProgressBar because the displayer swaps its progress drawable and
    // copies its bounds.
    target.profileProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_progress_bar, "field 'profileProgressBar'", ProgressBar.class);
    target.distanceProgress = Utils.findRequiredViewAsType(source, R.id.profile_distance_progress, "field 'distanceProgress'", RelativeLayout.class);
    target.distanceProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_distance_progress_bar, "field 'distanceProgressBar'", ProgressBar.class);
    target.distanceProgressTitle = Utils.findRequiredViewAsType(source, R.id.profile_distance_progress_title, "field 'distanceProgressTitle'", TextView.class);
    target.distanceProgressUnit = Utils.findRequiredViewAsType(source, R.id.profile_distance_progress_unit, "field 'distanceProgressUnit'", TextView.class);
    target.distanceChecked = Utils.findRequiredViewAsType(source, R.id.profile_distance_checked, "field 'distanceChecked'", RelativeLayout.class);
    target.distanceCheckedSummary = Utils.findRequiredViewAsType(source, R.id.profile_distance_checked_summary, "field 'distanceCheckedSummary'", TextView.class);
    target.distanceCheckedUnit = Utils.findRequiredViewAsType(source, R.id.profile_distance_checked_unit, "field 'distanceCheckedUnit'", TextView.class);
    target.tripProgress = Utils.findRequiredViewAsType(source, R.id.profile_trip_progress, "field 'tripProgress'", RelativeLayout.class);
    target.tripProgressBar = Utils.findRequiredViewAsType(source, R.id.profile_trip_progress_bar, "field 'tripProgressBar'", ProgressBar.class);
    target.tripProgressTitle = Utils.findRequiredViewAsType(source, R.id.profile_trip_progress_title, "field 'tripProgressTitle'", TextView.class);
    // This id has no profile_ prefix, unlike its neighbours, so the layout must use exactly this
    // name.
    target.tripProgressSubtitle = Utils.findRequiredViewAsType(source, R.id.trip_progress_subtitle, "field 'tripProgressSubtitle'", TextView.class);
    target.tripChecked = Utils.findRequiredViewAsType(source, R.id.profile_trip_checked, "field 'tripChecked'", RelativeLayout.class);
    target.tripCheckedSummary = Utils.findRequiredViewAsType(source, R.id.profile_trip_checked_summary, "field 'tripCheckedSummary'", TextView.class);
    target.tripCheckedUnit = Utils.findRequiredViewAsType(source, R.id.profile_trip_checked_unit, "field 'tripCheckedUnit'", TextView.class);
    target.howScoreIsCalculated = Utils.findRequiredViewAsType(source, R.id.profile_score_calculation_info, "field 'howScoreIsCalculated'", TextView.class);
    // profileExplanation is bound last, but the displayer reads it only after binding finishes, so
    // lookup order has no effect.
    target.profileExplanation = Utils.findRequiredViewAsType(source, R.id.profile_explanation, "field 'profileExplanation'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedProgressDisplayer target = this.target;
    // target is nulled before the fields, so a second unbind() stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any score, distance or trip update on the displayer throws a
    // NullPointerException.
    target.profileScoreStart = null;
    target.profileScore = null;
    target.profileScoreUnit = null;
    target.profileScoreEnd = null;
    target.profileProgressBar = null;
    target.distanceProgress = null;
    target.distanceProgressBar = null;
    target.distanceProgressTitle = null;
    target.distanceProgressUnit = null;
    target.distanceChecked = null;
    target.distanceCheckedSummary = null;
    target.distanceCheckedUnit = null;
    target.tripProgress = null;
    target.tripProgressBar = null;
    target.tripProgressTitle = null;
    target.tripProgressSubtitle = null;
    target.tripChecked = null;
    target.tripCheckedSummary = null;
    target.tripCheckedUnit = null;
    target.howScoreIsCalculated = null;
    target.profileExplanation = null;
  }
}
