/*
 * Holds one RxJava 1 subject per kind of SDK signal. Each setter pushes a value into its subject,
 * and each observable method returns that same subject. The publish subjects deliver only to
 * subscribers present at the moment of emission, so a value set before anyone subscribes is never
 * seen. The message subject is a BehaviorSubject, so it replays the latest list to each new
 * subscriber. tripSubject and effectivePeriodSubject are fed by setters but no method here returns
 * them for subscription.
 */
package com.zennevel.sdk;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

class DefaultProfileSubjects implements ProfileSubjects {

    /**
     * The six PublishSubjects here keep no history. A subscriber sees only values emitted after it
     * subscribes.
     */
    private final PublishSubject<Integer> notificationCodeSubject = PublishSubject.create();
    private final PublishSubject<Integer> registrationStatusSubject = PublishSubject.create();
    /**
     * setTrip writes to this subject, but no method in this class returns it.
     */
    private final PublishSubject<Integer> tripSubject = PublishSubject.create();
    private final PublishSubject<SdkEvent> sdkEventSubject = PublishSubject.create();
    /**
     * setEffectivePeriod writes to this subject, but no method in this class returns it.
     */
    private final PublishSubject<Integer> effectivePeriodSubject = PublishSubject.create();
    private final PublishSubject<String> configJsonSubject = PublishSubject.create();
    /**
     * Built through a different factory from the other subjects, and setMessages feeds it without
     * the hasObservers() check.
     */
    private final Subject<SubscriptionMessageList, SubscriptionMessageList> messageSubject =
            BehaviorSubject.create();

    @Override
    public void setNotificationCode(int code) {
        // A value is forwarded only when hasObservers() returns true; otherwise it is dropped silently. The
        // other setters, except setMessages, follow the same rule.
        if (notificationCodeSubject.hasObservers()) {
            notificationCodeSubject.onNext(code);
        }
    }

    @Override
    public Observable<Integer> notificationCodeObservable() {
        // The subject itself is returned, typed as an Observable, so every caller shares one
        // stream.
        return notificationCodeSubject;
    }

    @Override
    public void setSdkEvent(SdkEvent event) {
        if (sdkEventSubject.hasObservers()) {
            sdkEventSubject.onNext(event);
        }
    }

    @Override
    public Observable<SdkEvent> sdkEventObservable() {
        return sdkEventSubject;
    }

    @Override
    public void setRegistrationStatus(Integer status) {
        if (registrationStatusSubject.hasObservers()) {
            registrationStatusSubject.onNext(status);
        }
    }

    @Override
    public Observable<Integer> registrationStatusObservable() {
        return registrationStatusSubject;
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
    public void setConfigJson(String configJson) {
        if (configJsonSubject.hasObservers()) {
            configJsonSubject.onNext(configJson);
        }
    }

    @Override
    public Observable<String> configJsonObservable() {
        return configJsonSubject;
    }

    @Override
    public void setMessages(SubscriptionMessageList messages) {
        // A BehaviorSubject keeps this list even with no observers and hands it to the next
        // subscriber. For example, a screen subscribing after setMessages still gets the list
        // immediately.
        messageSubject.onNext(messages);
    }

    @Override
    public Observable<SubscriptionMessageList> messagesObservable() {
        return messageSubject;
    }
}
