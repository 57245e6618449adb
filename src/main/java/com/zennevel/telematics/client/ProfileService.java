package com.zennevel.telematics.client;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.sdk.ProfileHistory;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;

public interface ProfileService {
    @GET("api/profile")
    Observable<UserProfile> fetchUserProfile(@Header("Authorization") String authorization);

    @GET("api/profile/history")
    Observable<List<ProfileHistory>> fetchProfileHistory(@Header("Authorization") String authorization);

    @GET("api/profile/latest_comparison")
    Observable<LatestPeriodicProfileComparison> fetchLatestComparison(@Header("Authorization") String authorization);

    @GET("api/profile/distance_in_periods")
    Observable<DistanceInPeriodsResponse> fetchDistanceInPeriods(@Header("Authorization") String authorization,
                                                                 @Query("segment_id") String segmentId);

    @GET("api/profile/ranks")
    Observable<RankResponse> fetchRanks(@Header("Authorization") String authorization);
}
