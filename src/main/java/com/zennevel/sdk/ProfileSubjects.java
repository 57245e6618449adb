/*
 * Contract for publishing SDK signals and subscribing to them. Each setter feeds one stream, and
 * the paired observable method returns that stream. Trip and effective period have setters only,
 * with no matching observable.
 */
package com.zennevel.sdk;

import rx.Observable;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

public interface ProfileSubjects {
    void setNotificationCode(int code);
    Observable<Integer> notificationCodeObservable();
    void setSdkEvent(SdkEvent event);
    Observable<SdkEvent> sdkEventObservable();
    void setRegistrationStatus(Integer status);
    Observable<Integer> registrationStatusObservable();
    void setTrip(Integer trip);
    void setEffectivePeriod(int effectivePeriod);
    void setConfigJson(String configJson);
    Observable<String> configJsonObservable();
    void setMessages(SubscriptionMessageList messages);
    Observable<SubscriptionMessageList> messagesObservable();
}
