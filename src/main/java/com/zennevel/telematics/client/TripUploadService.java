package com.zennevel.telematics.client;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Single;

public interface TripUploadService {
    @POST("api/users/{user}/trips")
    Single<TripId2> uploadTrip(@Path("user") String apiUserId, @Body RequestBody body, @Header("X-Request-Id") String requestId);
}
