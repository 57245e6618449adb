package com.zennevel.telematics.client;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface SubscriptionMessagesService {
    @GET("api/subscriptions/{id}/messages")
    Observable<SubscriptionMessageList> getSubscriptionMessages(@Path("id") String subscriptionId, @Query("lang") String lang);
}
