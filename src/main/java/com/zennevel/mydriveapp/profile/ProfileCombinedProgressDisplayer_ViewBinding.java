package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedProgressDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedProgressDisplayer target;

  public ProfileCombinedProgressDisplayer_ViewBinding(ProfileCombinedProgressDisplayer target,
      View source) {
    this.target = target;

    target.profileScoreStart = butterknife.a.b_2.b(source, R.id.profile_score_start, "field 'profileScoreStart'", TextView.class);
    target.profileScore = butterknife.a.b_2.b(source, R.id.profile_score, "field 'profileScore'", TextView.class);
    target.profileScoreUnit = butterknife.a.b_2.b(source, R.id.profile_score_unit, "field 'profileScoreUnit'", TextView.class);
    target.profileScoreEnd = butterknife.a.b_2.b(source, R.id.profile_score_end, "field 'profileScoreEnd'", TextView.class);
    target.profileProgressBar = butterknife.a.b_2.b(source, R.id.profile_progress_bar, "field 'profileProgressBar'", ProgressBar.class);
    target.distanceProgress = butterknife.a.b_2.b(source, R.id.profile_distance_progress, "field 'distanceProgress'", RelativeLayout.class);
    target.distanceProgressBar = butterknife.a.b_2.b(source, R.id.profile_distance_progress_bar, "field 'distanceProgressBar'", ProgressBar.class);
    target.distanceProgressTitle = butterknife.a.b_2.b(source, R.id.profile_distance_progress_title, "field 'distanceProgressTitle'", TextView.class);
    target.distanceProgressUnit = butterknife.a.b_2.b(source, R.id.profile_distance_progress_unit, "field 'distanceProgressUnit'", TextView.class);
    target.distanceChecked = butterknife.a.b_2.b(source, R.id.profile_distance_checked, "field 'distanceChecked'", RelativeLayout.class);
    target.distanceCheckedSummary = butterknife.a.b_2.b(source, R.id.profile_distance_checked_summary, "field 'distanceCheckedSummary'", TextView.class);
    target.distanceCheckedUnit = butterknife.a.b_2.b(source, R.id.profile_distance_checked_unit, "field 'distanceCheckedUnit'", TextView.class);
    target.tripProgress = butterknife.a.b_2.b(source, R.id.profile_trip_progress, "field 'tripProgress'", RelativeLayout.class);
    target.tripProgressBar = butterknife.a.b_2.b(source, R.id.profile_trip_progress_bar, "field 'tripProgressBar'", ProgressBar.class);
    target.tripProgressTitle = butterknife.a.b_2.b(source, R.id.profile_trip_progress_title, "field 'tripProgressTitle'", TextView.class);
    // This id has no profile_ prefix, which matches the field's @BindView annotation. Renaming it
    // in only one place breaks the lookup.
    target.tripProgressSubtitle = butterknife.a.b_2.b(source, R.id.trip_progress_subtitle, "field 'tripProgressSubtitle'", TextView.class);
    target.tripChecked = butterknife.a.b_2.b(source, R.id.profile_trip_checked, "field 'tripChecked'", RelativeLayout.class);
    target.tripCheckedSummary = butterknife.a.b_2.b(source, R.id.profile_trip_checked_summary, "field 'tripCheckedSummary'", TextView.class);
    target.tripCheckedUnit = butterknife.a.b_2.b(source, R.id.profile_trip_checked_unit, "field 'tripCheckedUnit'", TextView.class);
    target.howScoreIsCalculated = butterknife.a.b_2.b(source, R.id.profile_score_calculation_info, "field 'howScoreIsCalculated'", TextView.class);
    // Assigned last. The order of these statements has no effect, because each writes a separate
    // field.
    target.profileExplanation = butterknife.a.b_2.b(source, R.id.profile_explanation, "field 'profileExplanation'", TextView.class);
  }
}
