/*
 * Fetches subscription records from the API client's subscription service and turns each into a
 * Subscription with start and end DateTimes. Both public methods first check
 * systemStatus.isRestricted(userData) and emit nothing when it holds. The single lookup uses a key
 * derived from the given id, while the bulk path walks userData.users(), skips excluded ids,
 * fetches each in turn and collects the results into one list. Errors go to the session error
 * handler with the subscription id and still reach the subscriber.
 */
package com.zennevel.telematics.subscription

import com.zennevel.drivekit.user.User
import com.zennevel.telematics.client.ApiClient
import com.zennevel.telematics.client.SessionErrorHandler
import com.zennevel.telematics.client.SubscriptionService
import com.zennevel.telematics.data.UserStore as UserData
import com.zennevel.telematics.support.DeviceStatus as SystemStatus
import org.joda.time.DateTime

import rx.Observable

/**
 * Provides the subscriptions of a single subscription id or of all the
 * users known to this telematics system.
 */
class SubscriptionProvider(
    private val systemStatus: SystemStatus,
    private val userData: UserData,
    private val restClientErrorHandler: SessionErrorHandler,
    private val subscriptionServiceProvider: SubscriptionServiceProvider
) {

    /**
     * Completes empty for a blank id or a restricted status; responses with a null or blank
     * subscriptionId are dropped, so a successful call may still emit nothing.
     */
    fun subscriptionInformation(subscriptionId: String): Observable<Subscription> {

        if (subscriptionId.isNotBlank() && !systemStatus.isRestricted(userData)) {
            return subscriptionServiceProvider.getSubscriptionService()
                .getSubscription(userData.subscriptionKey(subscriptionId))
                .doOnError { e -> restClientErrorHandler.onError(subscriptionId, e) }
                // Only subscriptions with a non-empty id are mapped
                .filter { !it.subscriptionId.isNullOrBlank() }
                .map {
                    // The non-null assertion relies on the filter above having removed null ids.
                    Subscription(it.subscriptionId!!, DateTime(it.startDate), DateTime(it.endDate))
                }
        } else {
            return Observable.empty()
        }
    }

    /**
     * Returns the subscriptions of all users whose subscription is not excluded
     * by the user data, collected into a single list.
     */
    fun subscriptions(): Observable<List<Subscription>> {
        if (systemStatus.isRestricted(userData)) {
            return Observable.empty()
        } else {
            // Deferring reads the user list when the stream is subscribed, not when this method is
            // called.
            return Observable.defer<User> { Observable.from(userData.users()) }
                .filter { !userData.isSubscriptionExcluded(it.subscriptionId) }
                .concatMap { user ->
                    val restClient: SubscriptionService =
                        subscriptionServiceProvider.getSubscriptionService()

                    // concatMap fetches one user at a time in list order, and one failing fetch
                    // ends the whole list stream.
                    restClient.getSubscription(userData.subscriptionKey(user.subscriptionId))
                        .doOnError { e -> restClientErrorHandler.onError(user.subscriptionId, e) }
                        .map {
                            // The id comes from the user, not the response, so no response id
                            // check happens here.
                            Subscription(user.subscriptionId, DateTime(it.startDate), DateTime(it.endDate))
                        }
                }
                .toList()
        }
    }

    /**
     * Service lookup goes through this injected instance instead of calling ApiClient directly.
     */
    class SubscriptionServiceProvider() {
        fun getSubscriptionService(): SubscriptionService{
           return ApiClient.getSubscriptionService()
        }
    }
}
