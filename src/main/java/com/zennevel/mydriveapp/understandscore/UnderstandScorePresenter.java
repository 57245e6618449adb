/*
 * Fetches one TripImpact and spreads it across the screen. The score comparison and trend go to
 * UnderstandScoreDisplayer. The dropped trips go to one group displayer with HomeTripsAction, and
 * the added trips go to the other with HomeDistanceAction. start records the screen view and
 * subscribes. stop clears the shared CompositeSubscription, which ends any pending fetch. Fetch
 * errors are only logged, and the views stay as they were.
 */
package com.zennevel.mydriveapp.understandscore;

import com.zennevel.drivekit.trip.ImpactDetail;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class UnderstandScorePresenter {

    private final TripImpactRepository repository;
    private final AppLogger errorReporter;
    private final UnderstandScoreDisplayer displayer;
    private final UnderstandScoreTripsModifiedDisplayer modifiedTripsDisplayer;
    private final UnderstandScoreTripsModifiedDisplayer modifiedDistanceDisplayer;
    private final HomeNavigator navigator;
    private final UnderstandScoreTracker retryAction;
    private final CompositeSubscription subscriptions;

    UnderstandScorePresenter(TripImpactRepository repository,
                             AppLogger errorReporter,
                             UnderstandScoreDisplayer displayer,
                             UnderstandScoreTripsModifiedDisplayer modifiedTripsDisplayer,
                             UnderstandScoreTripsModifiedDisplayer modifiedDistanceDisplayer,
                             HomeNavigator navigator,
                             UnderstandScoreTracker retryAction,
                             CompositeSubscription subscriptions) {
        this.repository = repository;
        this.errorReporter = errorReporter;
        this.displayer = displayer;
        this.modifiedTripsDisplayer = modifiedTripsDisplayer;
        this.modifiedDistanceDisplayer = modifiedDistanceDisplayer;
        this.navigator = navigator;
        this.retryAction = retryAction;
        this.subscriptions = subscriptions;
    }

    void start() {
        retryAction.trackScreen();
        Observable<TripImpact> getTripImpact = repository.observeTripImpact()
                .first();
        // first() takes only the first emitted impact and then unsubscribes. If the stream
        // completes without emitting one, the error path logs a NoSuchElementException.
        subscriptions.add(getTripImpact.subscribe(impact -> onTripImpact(impact), logError("observeTripImpact")));
    }

    private void onTripImpact(TripImpact impact) {

        showTrend(impact);

        bindImpactDetail(modifiedTripsDisplayer, impact.getDroppedImpact(), HomeTripsAction.create(navigator));
        bindImpactDetail(modifiedDistanceDisplayer, impact.getAddedImpact(), HomeDistanceAction.create(navigator));

    }

    private void showTrend(TripImpact impact) {
        displayer.showImpact(impact);
        // The trend is the difference between the two expert scores, cast to int after
        // subtracting. For example, 80 - 75 gives 5, which selects showBetter. With fractional
        // scores, a gap of 0.6 truncates to 0 and shows the same indicator.
        int score = (int) (impact.getCurrentProfile().getExpertScore() - impact.getPreviousProfile().getExpertScore());
        if (score > 0) {displayer.showBetter();}
        else if (score < 0) {displayer.showWorse();}
        else displayer.showSame();
    }

    private static void bindImpactDetail(UnderstandScoreTripsModifiedDisplayer displayer, ImpactDetail impactDetail, UnderstandScoreTripsModifiedDisplayer.ClickAction clickAction) {
        // The trip count fills the first circle and also decides, further down, whether the button
        // is visible.
        int tripsNumber = impactDetail.getNumberOfTrips();
        displayer.showTripsCount(tripsNumber);
        // The casts drop any fractional part of the distance and of the score delta.
        displayer.showDistanceCount((int)impactDetail.getDistance());
        showDelta((int)impactDetail.getExpertScore(), displayer);
        displayer.setOnClickAction(clickAction);
        toggleActionButton(tripsNumber, displayer);
    }

    /**
     * Formats the delta with its sign and chooses the tint: 3 becomes "+3" as a good impact, -2
     * stays "-2" as a bad one, and 0 shows "0" with the neutral tint.
     */
    private static void showDelta(int delta, UnderstandScoreTripsModifiedDisplayer displayer){
        if(delta > 0){
            displayer.showGoodImpact("+" + delta);
            return;
        }
        if(delta < 0){
            displayer.showBadImpact(String.valueOf(delta));
            return;
        }
        displayer.showSameImpact(String.valueOf(delta));
    }

    /**
     * A count of zero or less hides the button, so a group with no trips offers no navigation.
     */
    private static void toggleActionButton(int tripsNumber, UnderstandScoreTripsModifiedDisplayer displayer) {

        if (tripsNumber > 0) {
            displayer.showButton();
        } else {
            displayer.hideButton();
        }
    }

    private Action1<Throwable> logError(String where) {
        return error -> errorReporter.error(error, where);
    }

    void stop() {
        // Unlike unsubscribe, clear leaves the container usable, so a later start can add a new
        // subscription.
        subscriptions.clear();
    }
}
