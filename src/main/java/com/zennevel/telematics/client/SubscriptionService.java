package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface SubscriptionService {
    @GET("api/subscriptions/{key}")
    Observable<Info> getSubscription(@Path("key") String subscriptionKey);

    class Info {
        @SerializedName("subscription_id")
        public String subscriptionId;
        @SerializedName("start_date")
        public Date startDate;
        @SerializedName("end_date")
        public Date endDate;
    }
}
