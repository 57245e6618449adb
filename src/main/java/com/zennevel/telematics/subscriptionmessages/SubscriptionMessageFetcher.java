/*
 * Fetches subscription messages for a subscription and language and publishes the result through
 * ProfileSubjectsFacade. Each call gets the service from ClientProvider and runs the request on
 * the scheduler from SchedulerProvider. On failure it passes the error, with the session id, to
 * the session error handler and also logs it.
 */
package com.zennevel.telematics.subscriptionmessages;

import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.client.SubscriptionMessagesService;
import com.zennevel.telematics.support.Logger;
import com.zennevel.telematics.support.SchedulerProvider;

public class SubscriptionMessageFetcher {
    private final SessionErrorHandler errorHandler;
    private final Logger logger;
    private final ClientProvider clientProvider;


    public SubscriptionMessageFetcher(SessionErrorHandler errorHandler, Logger logger) {
        this.errorHandler = errorHandler;
        this.logger = logger;
        this.clientProvider = new ClientProvider();
    }

    public void fetchMessages(final String sessionId, final String subscriptionId, final String lang) {
        logger.log("Getting the Subscription Messages");
        SubscriptionMessagesService service = clientProvider.getClient();

        // doOnError runs before the subscriber's error callback, so the handler hears of the
        // failure first and logging follows. The returned Subscription is not kept, so a started
        // fetch cannot be cancelled from here.
        service.getSubscriptionMessages(subscriptionId, lang)
                .doOnError(e -> reportError(sessionId, e))
                .subscribeOn(SchedulerProvider.getScheduler())
                .subscribe(ProfileSubjectsFacade::publishSubscriptionMessages, e -> logError(e));
    }

    private void reportError(String sessionId, Throwable e) {
        errorHandler.onError(sessionId, e);
    }

    private void logError(Throwable e) {
        logger.log("Error while getting the Subscription Messages", e);
    }
}
