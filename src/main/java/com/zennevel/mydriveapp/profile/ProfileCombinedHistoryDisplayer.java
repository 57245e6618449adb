/*
 * Presents the profile history section: a line chart with its container and no-data message, the
 * last-trip date, two labels and a record-trip button. The constructor binds the views, fills the
 * labels from ProfileTranslations and sets up the chart. After that, each interface method only
 * toggles one view's visibility, sets text, or swaps a click listener. populateChart passes the
 * history entries to the chart in a colour derived from the score.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.ProfileProgress;
import com.zennevel.mydriveapp.utils.ProgressChartHelper;
import com.zennevel.sdk.ProfileHistory;

import java.util.List;

class ProfileCombinedHistoryDisplayer implements ProfileHistoryView {

    @BindView(R.id.profile_chart_container)
    ViewGroup chartContainer;

    @BindView(R.id.profile_chart_history)
    LineChart historyChart;

    @BindView(R.id.profile_chart_no_data)
    TextView noDataChart;

    @BindView(R.id.profile_last_trip)
    TextView lastTrip;

    @BindView(R.id.profile_your_progress)
    TextView yourProgress;

    @BindView(R.id.profile_understand_score_info)
    TextView understandScore;

    @BindView(R.id.profile_record_trip)
    Button recordTrip;

    /**
     * The frame's context, kept for the chart setup and colour lookup in populateChart.
     */
    private final Context context;

    ProfileCombinedHistoryDisplayer(View frame) {
        this.context = frame.getContext();
        // Binding must come before the label setup below, because those lines read the bound
        // fields.
        ButterKnife.bind(this, frame);

        // The translations are used only here, so the label texts are fixed for this displayer's
        // life.
        ProfileTextSource translations = new ProfileProviders.ProfileTranslations(context);

        understandScore.setText(translations.getUnderstandScore());
        // OR-ing keeps the existing paint flags and adds the underline.
        understandScore.setPaintFlags(understandScore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        yourProgress.setText(translations.getYourProgress());
        noDataChart.setText(translations.getNoChartData());
        recordTrip.setText(translations.getRecordYourFirstTrip());

        ProgressChartHelper.setupChart(historyChart, context);
    }

    @Override
    public void populateChart(int score, List<ProfileHistory> historyEntries) {
        // The colour comes from the score alone, so the same history is drawn in a different
        // colour for a different score.
        int chartColor = ProfileProgress.getProgressColor(context, score);
        // setupChart runs here as well as in the constructor, each time right before
        // populateChart.
        ProgressChartHelper.setupChart(historyChart, context);
        ProgressChartHelper.populateChart(context, historyChart, chartColor, historyEntries);
    }

    @Override
    public void showLastTrip(String date) {
        lastTrip.setVisibility(View.VISIBLE);
        lastTrip.setText(date);
    }

    @Override
    public void hideLastTrip() {
        lastTrip.setVisibility(View.GONE);
    }

    @Override
    public boolean hasChartData() {
        // Counts the entries across the chart's current data; true means at least one point is
        // present.
        return historyChart.getData().getEntryCount() > 0;
    }

    @Override
    public void hideNoDataChart() {
        noDataChart.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataChart() {
        noDataChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordTrip() {
        recordTrip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecordTrip() {
        recordTrip.setVisibility(View.GONE);
    }

    @Override
    public void hideRecordTripButton() {
        // Has the same effect as hideRecordTrip().
        recordTrip.setVisibility(View.GONE);
    }

    @Override
    public void setRecordTripListener(RecordTripListener listener) {
        recordTrip.setOnClickListener(view -> listener.onAction());
    }

    @Override
    public void clearRecordTripListener() {
        // A no-op listener replaces the record-trip callback, so taps no longer reach it.
        recordTrip.setOnClickListener(view -> {
        });
    }

    @Override
    public void showHistoryChart() {
        historyChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryChart() {
        historyChart.setVisibility(View.GONE);
    }

    @Override
    public void showChartContainer() {
        chartContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChartContainer() {
        // Hiding the container hides the chart and everything else inside it, whatever their own
        // visibility is.
        chartContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideUnderstandScore() {
        understandScore.setVisibility(View.GONE);
    }

    @Override
    public void showUnderstandScore() {
        understandScore.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideYourProgress() {
        yourProgress.setVisibility(View.GONE);
    }

    @Override
    public void showYourProgress() {
        yourProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUnderstandScoreListener(UnderstandScoreListener listener) {
        understandScore.setOnClickListener(view -> listener.onAction());
    }

    @Override
    public void clearUnderstandScoreListener() {
        understandScore.setOnClickListener(view -> {
        });
    }
}
