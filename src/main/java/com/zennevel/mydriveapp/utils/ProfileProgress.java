/*
 * Helpers for drawing profile progress. One maps a score to a chart colour resource using
 * thresholds from ProfileProviders.ProfileSettings. The others read the last entry of a
 * ProfileHistory list as the latest and count whole days between two Joda DateTimes.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.profile.ProfileProviders;
import com.zennevel.mydriveapp.profile.ProgressThresholds;
import com.zennevel.sdk.ProfileHistory;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Helper class for profile progress
 */
public final class ProfileProgress {


    /**
     * Returns a colour resource id, not a colour value. Thresholds are read fresh on each call.
     * For example, with bad 40, average 60 and expert 80: 30 stays bad, 50 is average, 70 falls to
     * the else branch and is also average, and 85 is expert.
     */
    public static int getProgressColor(Context context, int score) {
        int colour = R.color.progress_chart_bad_centercolor;
        final ProgressThresholds progressThresholds = new ProfileProviders.ProfileSettings(context);

        // A score equal to the bad threshold keeps the bad colour.
        if(score > progressThresholds.getChartBad()) {
            // A score above bad and up to average gets the average colour; a score at or above
            // expert gets the expert colour; a score between average and expert gets the average colour.
            if(score <= progressThresholds.getChartAverage() && score > progressThresholds.getChartBad()) {
                colour =  R.color.progress_chart_average_centercolor;
            } else if(score >= progressThresholds.getChartExpert()) {
                colour =  R.color.progress_chart_expert_centercolor;
            } else {
                colour =  R.color.progress_chart_average_centercolor;
            }
        }
        return colour;
    }

    public static ProfileHistory getLatestHistory(List<ProfileHistory> profileHistoryList) {
        // The last element is taken as the latest; an empty list throws IndexOutOfBoundsException.
        return profileHistoryList.get(profileHistoryList.size() - 1);
    }

    public static DateTime getLatestDate(List<ProfileHistory> profileHistoryList) {
        // Returns null for an empty list, and also when the last entry has no end date.
        if(profileHistoryList.isEmpty()) {
            return null;
        }

        Date javaLatestDate = profileHistoryList.get(profileHistoryList.size() - 1).getProfileEndDate();

        if(javaLatestDate == null) {
            return null;
        }

        return new DateTime(javaLatestDate);
    }

    public static int daysBetween(DateTime start, DateTime end) {
        // Counts whole days only and goes negative when end is before start; from 10:00 on one day
        // to 09:00 two days later is 1.
        return Days.daysBetween(start, end).getDays();
    }
}
