package com.zennevel.telematics.client;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Single;

/**
 * The dynamic config, as raw JSON, from the URL of the registration's Link header.
 */
public interface ConfigService {
    @GET(".")
    Single<String> getConfig(@Header("Authorization") String token, @Query("locale") String locale);
}
