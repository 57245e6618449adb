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

    /** See {@link ProfileSubjects#setPeriod(int)}
     */
    public static void setPeriod(int period) {
        subjects.setPeriod(period);
    }

    /** See {@link ProfileSubjects#periodObservable()}
     */
    public static Observable<Integer> periodObservable() {
        return subjects.periodObservable();
    }

    /** See {@link ProfileSubjects#setProfileRank(SdkEvent)}
     */
    public static void setProfileRank(SdkEvent profileRank) {
        subjects.setProfileRank(profileRank);
    }

    /** See {@link ProfileSubjects#profileRankObservable()}
     */
    public static Observable<SdkEvent> profileRankObservable() {
        return subjects.profileRankObservable();
    }

    /** See {@link ProfileSubjects#setCount(Integer)}
     */
    public static void setCount(Integer count) {
        subjects.setCount(count);
    }

    /** See {@link ProfileSubjects#countObservable()}
     */
    public static Observable<Integer> countObservable() {
        return subjects.countObservable();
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

    /** See {@link ProfileSubjects#setType(String)}
     */
    public static void setType(String type) {
        subjects.setType(type);
    }

    /** See {@link ProfileSubjects#typeObservable()}
     */
    public static Observable<String> typeObservable() {
        return subjects.typeObservable();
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
     * SDK notification and toast codes (50xx, 30xx) travel on the period stream, which
     * NotificationReceiver reads through getNotificationMessages.
     */
    public static void publishEvent(int message) {
        subjects.setPeriod(message);
    }

    public static void publishError(int message) {
        subjects.setPeriod(message);
    }

    public static Observable<Integer> getNotificationMessages() {
        return current.switchMap(ProfileSubjects::periodObservable);
    }

    /** The recording events, each with the trip state it led to. */
    public static Observable<SdkEvent> observeEvents() {
        return subjects.profileRankObservable();
    }

    /** Registration results (100 done, 101 refused with 403, 102 failed) travel on the count stream. */
    public static void setStatus(int status) {
        subjects.setCount(status);
    }

    public static Observable<Integer> registrationResultObservable() {
        return subjects.countObservable();
    }

    /** The dynamic config's JSON travels on the type stream. */
    public static void setConfigJson(String configJson) {
        subjects.setType(configJson);
    }

    public static Observable<String> getConfigs() {
        return subjects.typeObservable();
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
