package com.zennevel.sdk;

import rx.Observable;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

/**
 * One subject per profile value. The observable methods return the subject itself, so every
 * subscriber shares it and a setter reaches all of them.
 */
class DefaultProfileSubjects implements ProfileSubjects {

    private final rx.i.b_2<Integer> periodSubject = rx.i.b_2.p();
    private final rx.i.b_2<Integer> countSubject = rx.i.b_2.p();
    private final rx.i.b_2<Integer> tripSubject = rx.i.b_2.p();
    private final rx.i.b_2<SdkEvent> profileRankSubject = rx.i.b_2.p();
    private final rx.i.b_2<Integer> effectivePeriodSubject = rx.i.b_2.p();
    private final rx.i.b_2<String> typeSubject = rx.i.b_2.p();
    /**
     * Built through a different factory from the other subjects, and setMessages feeds it without
     * the q() check.
     */
    private final rx.i.c_2<SubscriptionMessageList, SubscriptionMessageList> messageSubject =
            rx.i.a_2.p();

    @Override
    public void setPeriod(int period) {
        // A value is forwarded only when q() returns true; otherwise it is dropped silently. The
        // other setters, except setMessages, follow the same rule.
        if (periodSubject.q()) {
            periodSubject.a(period);
        }
    }

    @Override
    public Observable<Integer> periodObservable() {
        return periodSubject;
    }

    @Override
    public void setProfileRank(SdkEvent profileRank) {
        if (profileRankSubject.q()) {
            profileRankSubject.a(profileRank);
        }
    }

    @Override
    public Observable<SdkEvent> profileRankObservable() {
        return profileRankSubject;
    }

    @Override
    public void setCount(Integer count) {
        if (countSubject.q()) {
            countSubject.a(count);
        }
    }

    @Override
    public Observable<Integer> countObservable() {
        return countSubject;
    }

    @Override
    public void setTrip(Integer trip) {
        if (tripSubject.q()) {
            tripSubject.a(trip);
        }
    }

    @Override
    public void setEffectivePeriod(int effectivePeriod) {
        if (effectivePeriodSubject.q()) {
            effectivePeriodSubject.a(effectivePeriod);
        }
    }

    @Override
    public void setType(String type) {
        if (typeSubject.q()) {
            typeSubject.a(type);
        }
    }

    @Override
    public Observable<String> typeObservable() {
        return typeSubject;
    }

    @Override
    public void setMessages(SubscriptionMessageList messages) {
        messageSubject.a(messages);
    }

    @Override
    public Observable<SubscriptionMessageList> messagesObservable() {
        return messageSubject;
    }
}
