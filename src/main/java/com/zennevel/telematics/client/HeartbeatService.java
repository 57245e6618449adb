package com.zennevel.telematics.client;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface HeartbeatService {
    @POST("api/heartbeat")
    Observable<ServerSettings> sendHeartbeat(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                             @Body RequestBody body, @QueryMap Map<String, Object> data);
}
