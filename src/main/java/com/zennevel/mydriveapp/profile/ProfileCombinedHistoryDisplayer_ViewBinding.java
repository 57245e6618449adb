/*
 * Fills the view fields of a ProfileCombinedHistoryDisplayer from the source view by id, and
 * unbind() later nulls them. Each lookup is required, so a layout without one of these ids fails
 * at bind time, not on first use.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mydrive.axa.drivesave.R;

public class ProfileCombinedHistoryDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedHistoryDisplayer target;

  public ProfileCombinedHistoryDisplayer_ViewBinding(ProfileCombinedHistoryDisplayer target, View source) {
    this.target = target;

    target.chartContainer = Utils.findRequiredViewAsType(source, R.id.profile_chart_container, "field 'chartContainer'", ViewGroup.class);
    // This view must be a LineChart, because the displayer hands it to ProgressChartHelper.
    target.historyChart = Utils.findRequiredViewAsType(source, R.id.profile_chart_history, "field 'historyChart'", LineChart.class);
    target.noDataChart = Utils.findRequiredViewAsType(source, R.id.profile_chart_no_data, "field 'noDataChart'", TextView.class);
    target.lastTrip = Utils.findRequiredViewAsType(source, R.id.profile_last_trip, "field 'lastTrip'", TextView.class);
    target.yourProgress = Utils.findRequiredViewAsType(source, R.id.profile_your_progress, "field 'yourProgress'", TextView.class);
    target.understandScore = Utils.findRequiredViewAsType(source, R.id.profile_understand_score_info, "field 'understandScore'", TextView.class);
    target.recordTrip = Utils.findRequiredViewAsType(source, R.id.profile_record_trip, "field 'recordTrip'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedHistoryDisplayer target = this.target;
    // target is nulled before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any displayer method that touches a view throws a NullPointerException.
    target.chartContainer = null;
    target.historyChart = null;
    target.noDataChart = null;
    target.lastTrip = null;
    target.yourProgress = null;
    target.understandScore = null;
    target.recordTrip = null;
  }
}
