package com.zennevel.telematics.client;

import com.zennevel.drivekit.trip.Trip;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface TripService {
    @GET("api/users/{user}/trips")
    Observable<List<Trip>> getTripSummaries(@Path("user") String apiUserId, @Query("per_page") int perPage,
                                            @Query("page") int page, @Query("locale") String locale);
}
