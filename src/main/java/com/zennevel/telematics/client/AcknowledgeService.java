package com.zennevel.telematics.client;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Acknowledges a server command at the command's own endpoint.
 */
public interface AcknowledgeService {
    @POST
    Observable<Void> acknowledge(@HeaderMap Map<String, String> headers, @Body RequestBody body,
                                 @HeaderMap Map<String, String> extraHeaders, @Url String url);
}
