package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.mydrive.axa.drivesave.R;

public class ProfileCombinedHistoryDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedHistoryDisplayer target;

  public ProfileCombinedHistoryDisplayer_ViewBinding(ProfileCombinedHistoryDisplayer target, View source) {
    this.target = target;

    target.chartContainer = butterknife.a.b_2.b(source, R.id.profile_chart_container, "field 'chartContainer'", ViewGroup.class);
    target.historyChart = butterknife.a.b_2.b(source, R.id.profile_chart_history, "field 'historyChart'", LineChart.class);
    target.noDataChart = butterknife.a.b_2.b(source, R.id.profile_chart_no_data, "field 'noDataChart'", TextView.class);
    target.lastTrip = butterknife.a.b_2.b(source, R.id.profile_last_trip, "field 'lastTrip'", TextView.class);
    target.yourProgress = butterknife.a.b_2.b(source, R.id.profile_your_progress, "field 'yourProgress'", TextView.class);
    target.understandScore = butterknife.a.b_2.b(source, R.id.profile_understand_score_info, "field 'understandScore'", TextView.class);
    target.recordTrip = butterknife.a.b_2.b(source, R.id.profile_record_trip, "field 'recordTrip'", Button.class);
  }
}
