/*
 * Declares the profile screen's reads as Observables: the summary, distances for a period string,
 * score history, ranks and the latest periodic comparison; ProfileRepositoryImpl implements them
 * over DriveSdk.
 */
package com.zennevel.mydriveapp.profile;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import java.util.List;

import rx.Observable;

interface ProfileDataSource {
    Observable<ProfileData> fetchSummary();

    Observable<List<ProfileDistanceInPeriods>> fetchDistanceInPeriods(String period);

    Observable<List<ProfileHistory>> fetchHistory();

    Observable<List<ProfileRank>> fetchRanks();

    Observable<LatestPeriodicProfileComparison> fetchLatestComparison();
}
