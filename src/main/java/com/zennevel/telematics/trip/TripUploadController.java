/*
 * Uploads the stored trips of each user that passes the authentication filter, one trip at a time,
 * and reports progress to an UploadServiceHost. start() first checks for network restriction;
 * otherwise it subscribes to a chain that works on the io scheduler and delivers callbacks on the
 * main scheduler. A failing trip is logged, its HTTP status is mapped to a stored trip change, and
 * the trip is skipped so that later trips still upload. A successful trip has the server's reply
 * stored as a note. The host gets onUploadsDone whether the chain completes or fails.
 */
package com.zennevel.telematics.trip;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.user.User;
import com.zennevel.telematics.client.NetworkCallException;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class TripUploadController {

    private final PreferenceStore authenticator;
    private final DeviceStatus networkMonitor;
    private final UserStore session;
    private final UploadServiceHost serviceHost;
    private final TripUploadApi uploader;
    private final TripStore2 uploadRecords;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    /**
     * Constructor for the TripUploadController
     */
    public TripUploadController(UploadServiceHost serviceHost, PreferenceStore authenticator,
                                TripUploadApi uploader, TripStore2 uploadRecords, DeviceStatus networkMonitor,
                                UserStore session, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.serviceHost = serviceHost;
        this.authenticator = authenticator;
        this.uploader = uploader;
        this.uploadRecords = uploadRecords;
        this.session = session;
        this.networkMonitor = networkMonitor;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    public void start() {
        Timber.d("Starting TripUploaderServiceController");
        // When restricted, the host is synchronously shut down, given state 2 and told uploads are
        // done, and nothing is uploaded.
        if (networkMonitor.isRestricted(session)) {
            Timber.d("No network connectivity - shutting down");
            serviceHost.onShutdown();
            serviceHost.onUploadState(2);
            serviceHost.onUploadsDone();
        } else {
            Timber.d("Starting trip upload task");
            // Subscribing only schedules the work on the io scheduler, so state 1 is set while
            // uploads may still be running.
            uploadPendingTrips();
            serviceHost.onUploadState(1);
        }
    }

    /**
     * Finds all persisted trips and uploads them to the server.
     */
    private void uploadPendingTrips() {
        // filterUsers emits a single list, so there is one upload pass. onUploadFailure only sees
        // errors raised outside the per-trip uploads, because each trip's own errors are swallowed
        // in uploadTripWithResult.
        filterUsers(session.getUsers())
                .concatMap(mapUsersToUploads())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(TripUploadController::logProcessed, this::onUploadFailure, this::onAllCompleted);
    }

    private static void logProcessed(List<TripUploader.TripUploadResult> responses) {
        Timber.d("Processed trip with ID %s", responses);
    }

    private Func1<List<User>, Observable<List<TripUploader.TripUploadResult>>> mapUsersToUploads() {
        return this::uploadForUsers;
    }

    private Observable<List<TripUploader.TripUploadResult>> uploadForUsers(List<User> users) {
        // concatMap keeps users in order and starts a user's trips only after the previous user's
        // finish; toList emits once, when every user is done.
        return Observable.from(users)
                .concatMap((Func1<User, Observable<TripUploader.TripUploadResult>>) this::uploadUserTrips)
                .toList();
    }

    private Observable<TripUploader.TripUploadResult> uploadUserTrips(User user) {
        // The user's trips are read from the store, keyed by subscription ID, when concatMap
        // reaches this user.
        return Observable.from(uploadRecords.getTrips(user.getSubscriptionId()))
                .concatMap((Func1<Trip, Observable<TripUploader.TripUploadResult>>) trip -> uploadTrip(user, trip));
    }

    private Observable<TripUploader.TripUploadResult> uploadTrip(User user, Trip trip) {
        return uploadTripWithResult(user, trip);
    }

    private Observable<TripUploader.TripUploadResult> uploadTripWithResult(User user, Trip trip) {
        // The trip URL gets a trailing slash before it is used as the host. doOnError must come
        // before onErrorResumeNext: it records the failure first, and then the error is replaced
        // by an empty stream, so a failed trip ends only its own upload.
        return uploader.upload(user.getTripUrl() + "/", user.getTripKey(), trip)
                .toObservable()
                .doOnError((Action1<Throwable>) e -> onTripFailure(trip, e))
                .onErrorResumeNext(Observable.<TripUploader.TripUploadResult>empty())
                .flatMapCompletable(result -> completeUpload(trip, result));
    }

    private void onTripFailure(Trip trip, Throwable e) {
        handleTripFailure(e, trip);
    }

    private Completable completeUpload(Trip trip, TripUploader.TripUploadResult result) {
        return commitUpload(result, trip);
    }

    private Observable<List<User>> filterUsers(List<User> users) {
        // The same list is captured as users and passed in as the mapped value; removeDeletedUsers
        // iterates the mapped one.
        return Observable.just(users).map((List<User> filter) -> removeDeletedUsers(users, filter));
    }

    /**
     * Only entries of filter are kept, in order, and users only sizes the list. Users without credentials or
     * marked unauthorised are dropped, and an all-deleted list gives an empty result.
     */
    private static List<User> removeDeletedUsers(List<User> users, List<User> filter) {
        List<User> filterUsers = new ArrayList<>(users.size());
        for (User filterUser : filter) {
            if (!filterUser.needsAuthentication()) {
                filterUsers.add(filterUser);
            }
        }
        return filterUsers;
    }

    private void onAllCompleted() {
        Timber.d("Completed uploading trips");
        serviceHost.onUploadsDone();
    }

    /**
     * Maps the HTTP status of a failed upload to a store change. 401 calls onUnauthorized; any
     * other 4xx sets state 40 through updateTripState; 5xx or any other code sets status 4 through
     * updateTripStatus. For example, 404 gives state 40, while 503 and 302 both give status 4. The
     * 401 test must come before the range test, since 401 also lies in 400 to 499.
     */
    private void handleHttpStatus(Trip trip, String tripId, int statusCode) {
        if (statusCode == 401) {
            authenticator.onUnauthorized(tripId);
        } else if (statusCode >= 400 && statusCode <= 499) {
            Timber.w("Unable to upload trip: ");
            uploadRecords.updateTripState(tripId, trip, 40);
        } else if (statusCode >= 500 && statusCode <= 599) {
            Timber.w("Unable to upload trip, ");
            uploadRecords.updateTripStatus(tripId, trip, 4);
        } else {
            uploadRecords.updateTripStatus(tripId, trip, 4);
        }
    }

    /**
     * Only failures caused by a NetworkCallException reach handleHttpStatus; any other failure is
     * only logged. The ID passed on is the one TripUploader put in the exception, which is the
     * trip's subscription ID.
     */
    private void handleTripFailure(Throwable e, Trip trip) {
        Timber.e(e, "failed to upload trip");
        if (e.getCause() instanceof NetworkCallException) {
            handleHttpStatus(trip, ((TripUploader.TripUploadException) e).getTripId(),
                    ((NetworkCallException) e.getCause()).getHttpStatus());
        }
    }

    /**
     * The host is shut down and still told uploads are done, so it hears onUploadsDone on failure
     * as well as on completion.
     */
    private void onUploadFailure(Throwable e) {
        Timber.e(e, "failed to upload trips");
        serviceHost.onShutdown();
        serviceHost.onUploadsDone();
    }

    private Completable commitUpload(final TripUploader.TripUploadResult result, final Trip trip) {
        return Completable.fromAction(() -> markTripUploaded(result, trip));
    }

    /**
     * The note is stored only when the result has a body; a null body leaves the trip unchanged
     * and logs nothing. TripUploader fills the body with the trip ID the server returned.
     */
    private void markTripUploaded(TripUploader.TripUploadResult result, Trip trip) {
        String responseBody = result.getResponseBody();
        if (responseBody != null) {
            uploadRecords.setTripNote(result.getTripId(), trip, responseBody);
            Timber.d("Successfully uploaded trip %s", trip.toString());
        }
    }
}
