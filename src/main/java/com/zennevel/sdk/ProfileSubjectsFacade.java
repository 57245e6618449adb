package com.zennevel.sdk;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

/**
 * Static access to the shared {@link ProfileSubjects} instance.
 */
public class ProfileSubjectsFacade {

    /**
     * Null until setSubjects is called. Every other static method dereferences it and throws
     * NullPointerException before then.
     */
    static private ProfileSubjects subjects;

    /**
     * The instance set last, for receivers made before the SDK starts: a host may create the
     * manifest's receivers before the Application's onCreate.
     */
    static private final BehaviorSubject<ProfileSubjects> current = BehaviorSubject.create();

    /**
     * Allows a new instance of the Subjects to be set.
     *
     * @param subjects The subject instance to set
     */
    public static void setSubjects(ProfileSubjects subjects) {
        // Observables handed out earlier keep pointing at the previous instance, so subscribers do
        // not move to the new one.
        ProfileSubjectsFacade.subjects = subjects;
        current.onNext(subjects);
    }

    /** See {@link ProfileSubjects#setNotificationCode(int)}
     */
    public static void setNotificationCode(int code) {
        subjects.setNotificationCode(code);
    }

    /** See {@link ProfileSubjects#notificationCodeObservable()}
     */
    public static Observable<Integer> notificationCodeObservable() {
        return subjects.notificationCodeObservable();
    }

    /** See {@link ProfileSubjects#setSdkEvent(SdkEvent)}
     */
    public static void setSdkEvent(SdkEvent event) {
        subjects.setSdkEvent(event);
    }

    /** See {@link ProfileSubjects#sdkEventObservable()}
     */
    public static Observable<SdkEvent> sdkEventObservable() {
        return subjects.sdkEventObservable();
    }

    /** See {@link ProfileSubjects#setRegistrationStatus(Integer)}
     */
    public static void setRegistrationStatus(Integer status) {
        subjects.setRegistrationStatus(status);
    }

    /** See {@link ProfileSubjects#registrationStatusObservable()}
     */
    public static Observable<Integer> registrationStatusObservable() {
        return subjects.registrationStatusObservable();
    }

    /** See {@link ProfileSubjects#setTrip(Integer)}
     */
    public static void setTrip(Integer trip) {
        subjects.setTrip(trip);
    }

    /** See {@link ProfileSubjects#setEffectivePeriod(int)}
     */
    public static void setEffectivePeriod(int effectivePeriod) {
        subjects.setEffectivePeriod(effectivePeriod);
    }

    /** See {@link ProfileSubjects#configJsonObservable()}
     */
    public static Observable<String> configJsonObservable() {
        return subjects.configJsonObservable();
    }

    /** See {@link ProfileSubjects#setMessages(SubscriptionMessageList)}
     */
    public static void setMessages(SubscriptionMessageList messages) {
        subjects.setMessages(messages);
    }

    /** See {@link ProfileSubjects#messagesObservable()}
     */
    public static Observable<SubscriptionMessageList> messagesObservable() {
        return subjects.messagesObservable();
    }

    /**
     * SDK notification and toast codes (50xx, 30xx), which NotificationReceiver reads through
     * getNotificationMessages.
     */
    public static void publishEvent(int message) {
        subjects.setNotificationCode(message);
    }

    public static void publishError(int message) {
        subjects.setNotificationCode(message);
    }

    public static Observable<Integer> getNotificationMessages() {
        return current.switchMap(ProfileSubjects::notificationCodeObservable);
    }

    /** The recording events, each with the trip state it led to. */
    public static Observable<SdkEvent> observeEvents() {
        return subjects.sdkEventObservable();
    }

    /** Registration results: 100 done, 101 refused with 403, 102 failed. */
    public static void setStatus(int status) {
        subjects.setRegistrationStatus(status);
    }

    public static Observable<Integer> registrationResultObservable() {
        return subjects.registrationStatusObservable();
    }

    /** The dynamic config's JSON. */
    public static void setConfigJson(String configJson) {
        subjects.setConfigJson(configJson);
    }

    public static Observable<String> getConfigs() {
        return subjects.configJsonObservable();
    }

    public static void publishSubscriptionMessages(SubscriptionMessageList messages) {
        subjects.setMessages(messages);
    }

    public static Observable<SubscriptionMessageList> getSubscriptionMessages() {
        return subjects.messagesObservable();
    }

    /**
     * Package-private access to the shared instance. Returns null before setSubjects.
     */
    static ProfileSubjects subjects(){
        return subjects;
    }
}
