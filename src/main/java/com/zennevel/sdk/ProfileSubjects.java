package com.zennevel.sdk;

import rx.Observable;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

/**
 * Each setter pushes to its paired observable. setTrip and setEffectivePeriod have no observable
 * in this interface.
 */
public interface ProfileSubjects {
    void setPeriod(int period);
    Observable<Integer> periodObservable();
    void setProfileRank(SdkEvent profileRank);
    Observable<SdkEvent> profileRankObservable();
    void setCount(Integer count);
    Observable<Integer> countObservable();
    void setTrip(Integer trip);
    void setEffectivePeriod(int effectivePeriod);
    void setType(String type);
    Observable<String> typeObservable();
    void setMessages(SubscriptionMessageList messages);
    Observable<SubscriptionMessageList> messagesObservable();
}
