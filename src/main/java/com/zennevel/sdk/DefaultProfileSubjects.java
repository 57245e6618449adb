package com.zennevel.sdk;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

/**
 * One subject per profile value. The observable methods return the subject itself, so every
 * subscriber shares it and a setter reaches all of them.
 */
class DefaultProfileSubjects implements ProfileSubjects {

    private final PublishSubject<Integer> periodSubject = PublishSubject.create();
    private final PublishSubject<Integer> countSubject = PublishSubject.create();
    private final PublishSubject<Integer> tripSubject = PublishSubject.create();
    private final PublishSubject<SdkEvent> profileRankSubject = PublishSubject.create();
    private final PublishSubject<Integer> effectivePeriodSubject = PublishSubject.create();
    private final PublishSubject<String> typeSubject = PublishSubject.create();
    /**
     * Built through a different factory from the other subjects, and setMessages feeds it without
     * the hasObservers() check.
     */
    private final Subject<SubscriptionMessageList, SubscriptionMessageList> messageSubject =
            BehaviorSubject.create();

    @Override
    public void setPeriod(int period) {
        // A value is forwarded only when hasObservers() returns true; otherwise it is dropped silently. The
        // other setters, except setMessages, follow the same rule.
        if (periodSubject.hasObservers()) {
            periodSubject.onNext(period);
        }
    }

    @Override
    public Observable<Integer> periodObservable() {
        return periodSubject;
    }

    @Override
    public void setProfileRank(SdkEvent profileRank) {
        if (profileRankSubject.hasObservers()) {
            profileRankSubject.onNext(profileRank);
        }
    }

    @Override
    public Observable<SdkEvent> profileRankObservable() {
        return profileRankSubject;
    }

    @Override
    public void setCount(Integer count) {
        if (countSubject.hasObservers()) {
            countSubject.onNext(count);
        }
    }

    @Override
    public Observable<Integer> countObservable() {
        return countSubject;
    }

    @Override
    public void setTrip(Integer trip) {
        if (tripSubject.hasObservers()) {
            tripSubject.onNext(trip);
        }
    }

    @Override
    public void setEffectivePeriod(int effectivePeriod) {
        if (effectivePeriodSubject.hasObservers()) {
            effectivePeriodSubject.onNext(effectivePeriod);
        }
    }

    @Override
    public void setType(String type) {
        if (typeSubject.hasObservers()) {
            typeSubject.onNext(type);
        }
    }

    @Override
    public Observable<String> typeObservable() {
        return typeSubject;
    }

    @Override
    public void setMessages(SubscriptionMessageList messages) {
        messageSubject.onNext(messages);
    }

    @Override
    public Observable<SubscriptionMessageList> messagesObservable() {
        return messageSubject;
    }
}
