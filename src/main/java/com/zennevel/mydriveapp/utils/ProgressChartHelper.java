/*
 * Draws a score history on an MPAndroidChart LineChart. setupChart sets the fixed look once and
 * installs empty data; populateChart keeps only history entries whose distance reaches the
 * min_distance_in_km resource, formats their end dates as x labels and their scores as y values,
 * and bindChartData turns these into a thin line plus one emphasised point for the latest score
 * showing its value. When no entry qualifies the chart keeps the data it had, such as the empty
 * data from setupChart.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.profile.ProfileProviders;
import com.zennevel.sdk.ProfileHistory;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ProgressChartHelper {

	public static void setupChart(final LineChart chart, final Context context) {
		chart.setDescription("");
		chart.setTouchEnabled(false);
		chart.setExtraRightOffset(context.getResources().getInteger(R.integer.your_progress_chart_label_right_offset));
		chart.setExtraLeftOffset(context.getResources().getInteger(R.integer.your_progress_chart_label_left_offset));
		chart.setExtraBottomOffset(context.getResources().getInteger(R.integer.your_progress_chart_label_bottom_offset));

		final XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		chart.getAxisLeft().setDrawLabels(true);
		chart.getAxisRight().setEnabled(false);

		final YAxis yAxis = chart.getAxisLeft();
		// These fixed 0 to 100 bounds hold only until bindChartData resets them and lets the axis
		// scale to the data from zero.
		yAxis.setStartAtZero(true);
		yAxis.setDrawGridLines(false);
		yAxis.setAxisMaxValue(100f);
		yAxis.setAxisMinValue(0f);

		chart.animateX(500, Easing.EasingOption.EaseInOutQuart);
		chart.getLegend().setEnabled(false);

		// starts with empty chart data
		final LineData lineData = new LineData(new ArrayList<String>(), new ArrayList<ILineDataSet>());
		chart.setData(lineData);
	}

	public static void populateChart(Context context, final LineChart chart, final int policyColor,
			List<ProfileHistory> points) {

		final List<String> profileDates = new ArrayList<>();
		final List<Entry> profileScores = new ArrayList<>();
		// The date pattern comes from profile settings, so the label format follows config.
		final DateTimeFormatter formatter = DateTimeFormat
				.forPattern(new ProfileProviders.ProfileSettings(context).getPolicyLineChartDateTimeFormat());
		// index counts only kept entries, so skipped ones leave no gap: distances 10, 2 and 15
		// with a minimum of 5 give x positions 0 and 1.
		int index = 0;

		for (int i = 0; i < points.size(); i++) {
			ProfileHistory point = points.get(i);
			if (point.getDistanceInProfile() >= context.getResources().getInteger(R.integer.min_distance_in_km)) {
				// Dates and entries are added together, so label i belongs to the entry at x i.
				profileDates.add(formatter.print(point.getProfileEndDate().getTime()));
				profileScores.add(new Entry(point.getScore(), index++));
			}
		}

		bindChartData(context, chart, policyColor, profileDates, profileScores);
	}

	private static void bindChartData(Context context, final LineChart chart, final int policyColor,
			final List<String> profileDates, final List<Entry> profileScores) {
		final XAxis xAxis = chart.getXAxis();
		if (profileDates.size() >= 2) {
			// Skipping size minus 2 labels keeps only the first and last: with 5 dates, 3 are
			// skipped between index 0 and index 4.
			xAxis.setLabelsToSkip(profileDates.size() - 2);
		}

		final YAxis yAxis = chart.getAxisLeft();
		yAxis.resetAxisMaxValue();
		yAxis.resetAxisMinValue();
		yAxis.setStartAtZero(true);

		// No label, since setupChart disables the legend.
		final LineDataSet plotScores = new LineDataSet(profileScores, null);
		plotScores.setColor(ContextCompat.getColor(context, R.color.chart_line_colour));
		plotScores.setLineWidth(3f);
		// Zero radius and no values leave a plain line without point markers.
		plotScores.setCircleRadius(0f);
		plotScores.setDrawValues(false);
		plotScores.setValueTextSize(0f);
		plotScores.setHighlightEnabled(false);

		// Repeats the last entry in a second data set so that point alone gets a large ringed
		// circle and a value label in the policy colour.
		final List<Entry> lastScore = new ArrayList<>();
		if (!profileScores.isEmpty()) {
			lastScore.add(profileScores.get(profileScores.size() - 1));
		}

		final LineDataSet lastPlotScore = new LineDataSet(lastScore, null);
		// policyColor is a colour resource id, resolved through ContextCompat.
		lastPlotScore.setColor(ContextCompat.getColor(context, policyColor));
		lastPlotScore.setCircleColor(ContextCompat.getColor(context, policyColor));
		lastPlotScore.setCircleRadius(7f);
		lastPlotScore.setDrawValues(true);
		lastPlotScore.setValueTextSize(14f);
		lastPlotScore.setCircleColorHole(Color.WHITE);
		lastPlotScore.setValueTextColor(ContextCompat.getColor(context, policyColor));
		// Shows the score truncated to a whole number, e.g. 87.6 as 87.
		lastPlotScore.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.valueOf((int) value));

		final List<ILineDataSet> chartDataSets = new ArrayList<>();
		chartDataSets.add(plotScores);
		chartDataSets.add(lastPlotScore);

		final LineData lineData = new LineData(profileDates, chartDataSets);
		// With no scores the previous data stays in place.
		if (!profileScores.isEmpty()) {
			chart.setData(lineData);
		}
	}

}
