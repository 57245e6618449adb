/*
 * Fetches a user's trips from the trip service, enriches each one, stores them, and then serves
 * the stored list; a separate disk-only path reads the same store. Each server trip goes through a
 * fixed sequence on the main scheduler: location parsing and state setup, copying a known device
 * trip ID, duplicate replacement, message filtering, and tagging and saving its impact through
 * TripImpactStore. After saving, the network path re-reads the store, so callers get stored trips
 * rather than the raw server page. getTripImpacts reuses that network path to stream completed
 * impacts after those of already completed stored trips.
 */
package com.zennevel.telematics.trip;

import com.google.android.gms.maps.model.LatLng;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.trip.TripMessage;
import com.zennevel.drivekit.trip.TripMessageTypeCodes;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.client.TripService;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;
import com.zennevel.telematics.support.Logger;
import com.zennevel.telematics.support.TripUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Data class which fetches Trips and their associated impact.
 */
public class TripRepository extends BaseRepoProvider<List<Trip>> {

    private final ApiClientProvider clientProvider;
    private final TripStore2 tripStore;
    private final DeviceStatus networkMonitor;
    private final UserStore session;
    private final SettingsStore settingsStore;
    private final TripImpactStore impactStore;
    private final SessionErrorHandler errorReporter;
    private final Scheduler mainScheduler;
    private final Logger logger;

    public TripRepository(DeviceStatus deviceStatus, PreferenceStore authStore, TripStore2 tripStore, UserStore session,
                          SettingsStore settingsStore, TripImpactStore impactStore, ApiClientProvider clientProvider,
                          Scheduler mainScheduler, Logger logger) {
        this.tripStore = tripStore;
        this.session = session;
        this.networkMonitor = deviceStatus;
        this.settingsStore = settingsStore;
        this.impactStore = impactStore;
        this.clientProvider = clientProvider;
        this.errorReporter = new SessionErrorHandler(authStore, session);
        this.mainScheduler = mainScheduler;
        this.logger = logger;
    }

    /**
     * Returns the list of Trips from disk and from the network.
     *
     * @param userId Account of the current user
     * @param page the current page to request
     */
    public Observable<List<Trip>> fetchTrips(String userId, int page, int perPage, String filterDate) {
        // requestTrips runs its restriction and authorisation checks now, at call time, while the
        // disk read is deferred until subscription.
        return mergeDiskAndNetwork(userId, fromDisk(userId), requestTrips(userId, page, perPage, filterDate));
    }

    @Override
    public Observable<List<Trip>> fromDisk(String userId) {
        // Deferred, so the store is read again on each subscription. A null list completes without
        // emitting; any other list, even an empty one, is emitted once.
        return Observable.defer(() -> readTripsFromDisk(userId));
    }

    private Observable<List<Trip>> readTripsFromDisk(String userId) {
        List<Trip> trips = tripStore.getTripsWithFilter(userId);
        if (trips == null) {
            return Observable.empty();
        } else {
            return Observable.just(trips);
        }
    }

    /**
     * Not used for the trip list; only logs a notice and emits nothing.
     */
    @Override
    public Observable<List<Trip>> fromNetwork(String userId) {
        return Observable.create(subscriber -> logUnusedFetch(subscriber));
    }

    /**
     * The subscriber is never signalled, so the Observable from fromNetwork neither emits nor
     * completes.
     */
    private void logUnusedFetch(Subscriber<? super List<Trip>> subscriber) {
        logger.log("This method is not used for Trip list. Call tripList instead of get. Returning from disk.");
    }

    private Observable<List<Trip>> requestTrips(String userId, int page, int perPage, String filterDate) {
        // The restriction check comes first, so a restricted device yields an empty stream even
        // for an unauthorised user. Only an unrestricted, unauthorised user gets an error.
        if (networkMonitor.isRestricted(session)) {
            return Observable.empty();
        } else if (session.isUnauthorised(userId)) {
            return Observable.error(new Throwable("Telematics core unauthorised"));
        } else {
            // doOnError only reports the failure to the session error handler; the error still
            // reaches the subscriber. Enriched trips are saved and then replaced by a fresh disk
            // read, so what is emitted is the list getTripsWithFilter returns, not the server
            // page.
            return clientProvider.getClient()
                    .getTripSummaries(session.getApiUserId(userId), page, perPage, filterDate)
                    .doOnError((Action1<Throwable>) e -> onFetchError(userId, e))
                    .flatMap(enrichTrips(userId))
                    .flatMap(trips -> saveTrips(userId, trips))
                    .flatMap(trips -> loadCachedAfterFetch(userId, trips));
        }
    }

    private void onFetchError(String userId, Throwable e) {
        errorReporter.onError(userId, e);
    }

    private Observable<List<Trip>> saveTrips(String userId, List<Trip> trips) {
        return cacheTrips(userId, trips);
    }

    private Observable<List<Trip>> loadCachedAfterFetch(String userId, List<Trip> trips) {
        return fromDisk(userId);
    }

    Observable<List<Trip>> cacheTrips(String userId, List<Trip> trips) {
        tripStore.saveTrips(userId, trips);
        return Observable.just(trips);
    }

    /**
     * Transforms the trips after they have been returned from the server.
     */
    private Func1<List<Trip>, Observable<List<Trip>>> enrichTrips(String userId) {
        return trips -> processTrips(userId, trips);
    }

    private Observable<List<Trip>> processTrips(String userId, List<Trip> trips) {
        // Builds one Observable per trip; zip waits for each to emit once and rebuilds the list in
        // input order. An empty page gives zip no sources, so it completes without emitting, and
        // the save and re-read downstream never run.
        List<Observable<Trip>> observables = new ArrayList<>(trips.size());
        for (Trip trip : trips) {
            observables.add(enrichTrip(trip, userId));
        }

        return Observable.zip((Iterable) observables, (Object[] tripObservables) -> toTripList(tripObservables));
    }

    private static List<Trip> toTripList(Object[] objects) {
        // copyOf with Trip[].class checks each element's type and throws ArrayStoreException for a
        // non-Trip. asList returns a fixed-size list backed by that array.
        Trip[] trips = Arrays.copyOf(objects, objects.length, Trip[].class);
        return Arrays.asList(trips);
    }

    private Observable<Trip> enrichTrip(Trip trip, String userId) {
        // The order of steps matters. The duplicate check can swap in a new Trip, and the later
        // steps then act on that replacement. The impact key is set before saving because
        // TripImpactStore rejects a complete impact with no key.
        return Observable.just(trip)
                .map(outputTrip -> runPrepareStep(userId, outputTrip))
                .map(outputTrip -> linkServerTrip(userId, outputTrip))
                .map(outputTrip -> checkDuplicate(userId, outputTrip))
                .map(this::filterMessages)
                .map(this::setImpactTripId)
                .doOnNext((Action1<Trip>) outputTrip -> saveImpact(userId, outputTrip))
                .subscribeOn(mainScheduler);
    }

    private Trip runPrepareStep(String userId, Trip outputTrip) {
        return prepareTrip(userId, outputTrip);
    }

    private Trip linkServerTrip(String userId, Trip outputTrip) {
        return applyServerId(userId, outputTrip);
    }

    private Trip checkDuplicate(String userId, Trip outputTrip) {
        return markDuplicate(userId, outputTrip);
    }

    private void saveImpact(String userId, Trip outputTrip) {
        storeImpact(userId, outputTrip.getTripImpact());
    }

    private Trip setImpactTripId(Trip outputTrip) {
        TripImpact tripImpact = outputTrip.getTripImpact();
        if (tripImpact != null) {
            tripImpact.setImpactKey(outputTrip.getServerTripId());
        }
        return outputTrip;
    }

    private void storeImpact(String userId, TripImpact impact) {
        impactStore.saveImpact(userId, impact);
    }

    /**
     * Readies trip data from the server
     * input values.
     */
    Trip prepareTrip(String userId, Trip trip) {
        Timber.d("Preparing trip: " + trip.getServerTripId());
        List<LatLng> latlngs = TripUtils.parseLatLngs(trip.getSimplifiedGeometry());
        trip.setSubscriptionId(userId);
        trip.setState(20);
        trip.setTripLocations(latlngs);
        return trip;
    }

    /**
     * Copies the device trip ID of a stored trip with the
     * same server trip ID onto the given trip.
     */
    Trip applyServerId(String userId, Trip trip) {
        Trip existing = tripStore.getTrip(userId, trip.getServerTripId());
        // A stored device ID of -1 is not copied, so the incoming trip keeps its own value.
        if (existing != null && existing.getDeviceTripId() != -1) {
            trip.setDeviceTripId(existing.getDeviceTripId());
        }
        return trip;
    }

    /**
     * Replaces the trip with an empty trip in state 201 when a
     * stored trip with the same server trip ID passes the check.
     */
    Trip markDuplicate(String userId, Trip trip) {
        Trip existing = tripStore.getTrip(userId, trip.getServerTripId());
        if (existing != null) {
            // The replacement needs equal server IDs and a true result from
            // TripUtils.removeDeletedTrip for the stored trip; otherwise the incoming trip is
            // returned as is.
            if (trip.getServerTripId().equals(existing.getServerTripId())
                    && TripUtils.removeDeletedTrip(userId, tripStore, existing)) {
                return new Trip().setState(201);
            }
        }
        return trip;
    }

    private Trip filterMessages(Trip trip) {
        if (!trip.isEligibleForReporting()) {
            // The enabled message types; messages of the other types are removed.
            List<Integer> episodeTypes = settingsStore.getMessageTypes();
            List<TripMessage> messages = trip.getTripMessages();
            // Removal goes through the iterator, so the list returned by getTripMessages is
            // changed in place. For example, with enabled codes [1, 3] and messages coded 1, 2 and
            // 3, the message coded 2 is dropped and the other two are stamped.
            for (Iterator<TripMessage> iterator = messages.iterator(); iterator.hasNext(); ) {
                TripMessage message = iterator.next();
                if (!episodeTypes.contains(TripMessageTypeCodes.codeOf(message.getType()))) {
                    iterator.remove();
                } else {
                    // Each kept message gets the server trip ID, the millisecond value of its time
                    // and its numeric type code.
                    message.withMessageId(trip.getServerTripId());
                    message.withTimeMillis(message.getTime().getTime());
                    message.withMessageType(TripMessageTypeCodes.codeOf(message.getType()));
                }
            }
        }
        return trip;
    }

    /**
     * Returns the completed impacts of stored trips and of
     * the first page of trips from the network.
     */
    public Observable<TripImpact> getTripImpacts(String account, String filterDate) {
        // concat subscribes to the network part only after the stored list completes, so stored
        // impacts come first; Observable::from flattens each list into single trips. The network
        // part asks for page 1 with one trip per page. Because requestTrips saves and then
        // re-reads the filtered store, that part emits stored trips as well, and distinct drops
        // those equal to trips already seen. A network error ends the stream after the stored
        // impacts.
        return Observable
                .concat(loadStoredTrips(account).concatMap((Func1) (Func1<Iterable, Observable>) Observable::from),
                        requestTrips(account, 1, 1, filterDate).concatMap((Func1) (Func1<Iterable, Observable>) Observable::from))
                .distinct()
                .distinctUntilChanged()
                .filter(trip -> hasImpact((Trip) trip))
                .map(trip -> ((Trip) trip).getTripImpact())
                .asObservable();
    }

    private Observable<List<Trip>> loadStoredTrips(String userId) {
        return Observable.defer(() -> readStoredTrips(userId));
    }

    private Observable<List<Trip>> readStoredTrips(String userId) {
        // Reads getCompletedTrips rather than the filtered list fromDisk uses; a null result
        // becomes an empty stream.
        List<Trip> trips = tripStore.getCompletedTrips(userId);
        if (trips == null) {
            return Observable.empty();
        }
        return Observable.just(trips);
    }

    private boolean hasImpact(Trip trip) {
        // An impact counts only when it is present and complete, the same condition
        // TripImpactStore requires before saving.
        return (trip.getTripImpact() != null && trip.getTripImpact().isComplete());
    }

    /**
     * Wraps the static default service in an overridable instance method, so a subclass can supply
     * another TripService.
     */
    public static class ApiClientProvider {
        TripService getClient() {
            return ApiClient.getDefaultTripService();
        }
    }

    private void saveTrip(Trip trip, String userId) {
        tripStore.saveTripData(trip, userId);
    }

    public Completable saveTripAsync(Trip trip, String userId) {
        // The write runs when the Completable is subscribed, not when this method is called.
        return Completable.fromAction(() -> saveTrip(trip, userId));
    }
}
