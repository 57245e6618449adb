/*
 * Drives the manage-profiles screen. loadProfiles subscribes to profile snapshots, turns each into
 * a list model through ProfileItemBuilder and pushes it to the view. Row taps and long presses
 * come back through the listener built in createCallback. A long press shows a remove button,
 * whose press leads to a confirmation dialog and then removal. Every Rx subscription goes into one
 * CompositeSubscription, so dispose must be called when the screen goes away to stop pending work.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.status.SuppressionCheck;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import rx.Completable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Connects the profile data source to the view. Taps, long presses and remove-button presses go to
 * activation, removal or the navigator. Which one depends on whether the session is suppressed
 * when the event happens.
 */
class ManageProfilesPresenter {
    private final ProfilesView view;
    private final ProfileDataSource profileSource;
    private final ProfileItemBuilder itemBuilder;
    private final ProfileStrings labelSource;
    private final ProfileNavigator navigator;
    private final ProfileActionListener addProfileListener;
    private final SuppressionCheck sessionStatus;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    /**
     * Holds the list, switch and removal subscriptions. clear unsubscribes them but leaves the
     * composite usable, so later subscriptions can still be added.
     */
    private final CompositeSubscription subscriptions;

    ManageProfilesPresenter(ProfilesView view, ProfileDataSource profiles, ProfileItemBuilder builder,
                                   ProfileStrings labelSource, final ProfileNavigator navigator,
                                   ProfileActionListener addProfileListener,
                                   SuppressionCheck sessionStatus,
                                   Scheduler subscribeScheduler,
                                   Scheduler observeScheduler) {
        this.view = view;
        this.profileSource = profiles;
        this.itemBuilder = builder;
        this.labelSource = labelSource;
        this.navigator = navigator;
        this.addProfileListener = addProfileListener;
        this.sessionStatus = sessionStatus;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Because map sits before observeOn, the list model is built on the subscribe scheduler and
     * rendered on the observe scheduler. The title is set at once, without waiting for the first
     * snapshot.
     */
    void loadProfiles() {
        Subscription subscription = profileSource.observeProfiles()
                .map(allProfiles -> itemBuilder.buildState(allProfiles, createCallback(), addProfileListener))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(ShowProfilesAction.of(view));
        subscriptions.add(subscription);

        view.showTitle(labelSource.getManageUsersTitle());
    }

    /**
     * Called once per emitted snapshot, so each list model gets its own listener. All of them
     * share this presenter's subscriptions and suppression check.
     */
    private ProfileSelectionListener createCallback() {
        return new ProfileSelectionListener() {
            @Override
            public void onProfileSelected(UserProfile2 profile) {
                // While the session is suppressed, no switch is attempted, and the navigator runs
                // without the restart callback.
                if (sessionStatus.isSuppressed()) {
                    navigator.runWithoutCallback();
                }
                else {
                    Completable activate = profileSource.switchProfile(profile);
                    // The restart is attached with doOnCompleted, so it happens only when the
                    // switch completes and not when it errors.
                    Subscription subscription = activate.doOnCompleted(CallbackAction.of(navigator)).subscribe();
                    subscriptions.add(subscription);
                }
            }

            @Override
            public void onProfileSelectedAt(UserProfile2 profile, ProfilePosition position) {
                // On a long press, the remove button is built for this profile. Its handler keeps
                // the position (ACTIVE, LAST or INACTIVE) that the builder chose for the row.
                view.showEmergencyButton(itemBuilder.buildAction(profile, createSelectHandler(position)));
            }
        };
    }

    /**
     * Suppression is checked when the remove button is pressed, not when the list was built.
     */
    private ProfileCallback createSelectHandler(final ProfilePosition position) {
        // When suppressed, the navigator shows a dialog whose confirm just hides the button again,
        // and no removal is started.
        return profile -> {
            if (sessionStatus.isSuppressed()) {
                navigator.showDialog(DismissAction.of(view));
            }
            else {
                confirmRemoveProfile(position, profile);
            }
        };
    }

    /**
     * Removal starts only on confirm. The wizard is reset only when the removed row was LAST,
     * which the builder assigns to the sole profile, and only once removal completes.
     */
    private void confirmRemoveProfile(final ProfilePosition position, final UserProfile2 profile) {
        view.showProfileDialog(position, new DialogCallback() {
            @Override
            public void onConfirm() {
                Subscription subscription = profileSource.removeProfile(profile)
                        .doOnCompleted(() -> {
                            if (position == ProfilePosition.LAST) {
                                navigator.resetAndStartWizard();
                            }
                        })
                        .subscribe();
                subscriptions.add(subscription);
                // The button is hidden at once on confirm, independent of the removal result.
                view.hideEmergencyButton();
            }

            @Override
            public void onCancel() {
                view.hideEmergencyButton();
            }
        });
    }

    /**
     * Unsubscribes any pending list, switch and removal work; a later loadProfiles can subscribe
     * again.
     */
    void dispose() {
        subscriptions.clear();
    }
}
