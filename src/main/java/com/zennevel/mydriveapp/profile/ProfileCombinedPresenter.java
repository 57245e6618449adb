/*
 * Drives the combined profile screen. start resets the cycle's state and merges five loads:
 * summary, history, rank, distance per period, and either the latest comparison or the trip
 * impact. Each load is shared, so one subscription renders every emission while a take(1) copy
 * feeds the merged stream. When that stream terminates, the events object is notified, and on
 * error the app checks whether the client is unauthorised. The render callbacks share
 * currentProfile, distances and rankMessage, and later callbacks read what earlier ones wrote.
 * stop clears every subscription and listener, and start and stop must be called as a pair.
 */
package com.zennevel.mydriveapp.profile;

import android.annotation.SuppressLint;

import com.zennevel.config.ProfileScreenTranslations;
import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.mydriveapp.AppConfig;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoriesDisplayer;
import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoriesViewModel;
import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoriesViewModelCreator;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.understandscore.TripImpactRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedPresenter;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DateTimeSource;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.ProfileProgress;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;
import com.zennevel.telematics.support.CryptoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class ProfileCombinedPresenter implements ProfileLifecycle {

    /**
     * The merged stream is subscribed only for its termination and error side effects. Rendering
     * happens in each loader's own subscription.
     */
    private static final Observer<Object> EMPTY_SUBSCRIBER = new EmptySubscriber<>();
    private final ProfileScoreView scoreView;
    private final ScoreCategoriesDisplayer categoriesDisplayer;
    private final ProfileErrorView rankView;
    private final ProfileActions actions;
    private final ProfileHistoryView chartView;
    private final ToolbarDisplayer toolbar;
    private final ScoreCategoriesViewModelCreator viewModelCreator;
    private final UnauthorisedPresenter unauthorisedPresenter;
    private final LocaleSettings localeSettings;
    private final TripImpactRepository tripImpactRepository;
    private final Scheduler scheduler;
    /**
     * Holds every subscription made by start and the loaders. clear in stop unsubscribes and
     * removes them but leaves the composite usable, which lets the next start add to it again.
     */
    private final CompositeSubscription subscriptions;
    private final ProfileSettingsProvider features;
    private final ProfileNavigator understandScoreDialog;
    private final ProfileLoader buyPolicyView;
    private final AppConfig appConfig;
    private final ProfileRefreshable refreshable;
    private final ProfileTier tier;
    private final DateTimeSource dateTimeSource;
    private final ActionCallback actionCallback;
    private final ProfileEvents events;
    private final ProfileScreenPresenter screenPresenter;
    private final ProfileRepository profileRepository;
    private final ProfileScoreSource scoreSource;
    private final DialogRegistry dialogRegistry;
    private final ProfileDataSource repository;
    private final AppLogger logger;
    private final ProfileScreenTranslations translations;
    private final ProgressThresholds thresholds;

    /**
     * Latest summary. It is reset to ProfileData.empty() on each start and replaced by
     * applyProfileData. displayHistory overwrites its distance and score. handleDistanceError and
     * buildProfileUrl read it.
     */
    private ProfileData currentProfile;

    /**
     * Last non-empty distance list of the cycle. While it is empty, handleDistanceError falls back
     * to the distance footer.
     */
    private List<ProfileDistanceInPeriods> distances;

    /** The rank message of this cycle, kept when the score arrives after it. */
    private String rankMessage;

    /**
     * Only stores the collaborators and creates the subscription container. Nothing loads until
     * start.
     */
    ProfileCombinedPresenter(
            ProfileActions actions,
            ProfileScoreView scoreView,
            ProfileErrorView rankView,
            ProfileLoader buyPolicyView,
            ProfileHistoryView chartView,
            ProfileEvents events,
            ProfileNavigator understandScoreDialog,
            ActionCallback actionCallback,
            ToolbarDisplayer toolbar,
            ProfileScreenTranslations translations,
            ProfileRefreshable refreshable,
            ProfileSettingsProvider features,
            ProfileScoreSource scoreSource,
            ProfileDataSource repository,
            TripImpactRepository tripImpactRepository,
            ProfileTier tier, DateTimeSource dateTimeSource,
            LocaleSettings localeSettings,
            ProfileScreenPresenter screenPresenter,
            ProgressThresholds thresholds,
            ProfileRepository profileRepository,
            DialogRegistry dialogRegistry,
            AppLogger logger,
            AppConfig appConfig,
            ScoreCategoriesViewModelCreator viewModelCreator,
            ScoreCategoriesDisplayer categoriesDisplayer,
            UnauthorisedPresenter unauthorisedPresenter,
            Scheduler scheduler) {

        this.features = features;
        this.repository = repository;

        this.actions = actions;
        this.scoreView = scoreView;
        this.rankView = rankView;
        this.buyPolicyView = buyPolicyView;
        this.chartView = chartView;
        this.events = events;
        this.understandScoreDialog = understandScoreDialog;
        this.actionCallback = actionCallback;
        this.toolbar = toolbar;
        this.translations = translations;
        this.refreshable = refreshable;
        this.scoreSource = scoreSource;
        this.screenPresenter = screenPresenter;
        this.thresholds = thresholds;
        this.profileRepository = profileRepository;
        this.dialogRegistry = dialogRegistry;
        this.logger = logger;
        this.appConfig = appConfig;
        this.tier = tier;
        this.dateTimeSource = dateTimeSource;
        this.localeSettings = localeSettings;
        this.tripImpactRepository = tripImpactRepository;
        this.viewModelCreator = viewModelCreator;
        this.categoriesDisplayer = categoriesDisplayer;
        this.unauthorisedPresenter = unauthorisedPresenter;
        this.scheduler = scheduler;

        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void start() {
        // Reset on every start so a restart through onRefresh does not keep the previous cycle's
        // profile, distances or rank message.
        this.currentProfile = ProfileData.empty();
        this.distances = new ArrayList<>();
        this.rankMessage = null;

        // Calling the loaders here already creates their render subscriptions, which connect each
        // shared source. The merged copy completes once every source has given its first value or
        // completed empty, and ends early at the first error.
        Observable displayedData = Observable.merge(
                loadProfileData(),
                loadProfileHistory(),
                loadProfileRank(),
                loadProfileDistance(),
                loadTripImpactOrComparison());

        // Paired with the termination action built from the same events object below and with
        // onDestroy in stop.
        this.events.onStart();

        Subscription asyncData = displayedData
                .doOnTerminate(ProfileActionWrapper.create(this.events))
                .doOnError((Action1<Throwable>) error -> {
                    // Any loader's error reaches this point, and the first one ends the merged
                    // stream. The error is then passed to EMPTY_SUBSCRIBER.
                    unauthorisedPresenter.terminateAppIfClientUnauthorised();
                })
                .subscribe(EMPTY_SUBSCRIBER);

        subscriptions.add(asyncData);

        // Each event triggers refreshable.onRefresh. For the fragment, that stops and restarts
        // this presenter, so the whole load runs again.
        Subscription listenRefreshCalls = this.events
                .observeEvents()
                .subscribe(event -> this.refreshable.onRefresh(), errorLogger("getRefreshEvent"));
        subscriptions.add(listenRefreshCalls);

        // Open the profile page with the encrypted user data
        buyPolicyView.setBuyPolicyListener(() -> {
            // The URL is built at click time, so it carries the score in currentProfile at that
            // moment.
            String url = buildProfileUrl();
            this.screenPresenter.openUrl(url);
        });

        // Show a dialog with the score title and message
        actions.setListener(() -> {
            String title = this.scoreSource.getScoreLabel();
            String message = this.scoreSource.getScoreInfoText();
            this.screenPresenter.showDialog(title, message);
        });

        this.scoreView.setListener(ScoreBreakdownBridge.create(this.screenPresenter));

        this.chartView.setRecordTripListener(ScoreRefreshBridge.create(this.screenPresenter));

        {
            // A switch-reason event closes every registered dialog before the refresh, so no
            // dialog from the old data stays open.
            Subscription policyActivatedEvent = this.profileRepository.observeSwitchReason().subscribe(event -> {
                this.dialogRegistry.dismissAll();
                this.refreshable.onRefresh();
            });

            // When the understand-score feature is off, the section is hidden and its listener
            // removed at once. Otherwise the comparison or trip-impact loader resets it when it
            // subscribes.
            if (!thresholds.hasProfileUnderstandScore()) {
                resetDisplays();
            }
            subscriptions.add(policyActivatedEvent);
        }

        // Title setup
        {
            // observeOn moves the title update onto the injected scheduler, which the fragment
            // sets to the Android main thread, before the toolbar is touched.
            Subscription profileEvent = this.profileRepository.observeCurrentProfile()
                    .observeOn(scheduler)
                    .subscribe(p -> displayTitle(p.getUserName()), errorLogger("observeCurrentProfile"));
            subscriptions.add(profileEvent);
        }
    }

    /**
     * share lets one upstream subscription serve both the render subscription, which sees every
     * emission, and the returned take(1) copy, which only lets the merged stream complete. Errors
     * are logged here and also reach the merged stream.
     */
    private Observable<ProfileData> loadProfileData() {
        Observable shared = this.repository
                .fetchSummary()
                .share();

        subscriptions.add(shared
                .subscribe((Action1<ProfileData>) data -> applyProfileData(data),
                        (Action1<Throwable>) error -> logger.error(error, "getProfileData")));

        return shared.take(1);
    }

    /**
     * With history disabled, it returns an empty observable. That completes at once, so the merge
     * does not wait for it.
     */
    private Observable<List<ProfileHistory>> loadProfileHistory() {
        Observable observable = Observable.empty();
        if (this.features.hasHistory()) {
            Observable history = this.repository
                    .fetchHistory()
                    .share();

            this.subscriptions.add(history
                    .subscribe((Action1<List>) list -> displayHistory(list), errorLogger("getProfileHistory")));

            observable = history.take(1);
        }
        return observable;
    }

    /**
     * Same pattern as loadProfileHistory, gated by features.hasRank.
     */
    private Observable<List<ProfileRank>> loadProfileRank() {
        Observable observable = Observable.empty();
        if (this.features.hasRank()) {
            Observable rank = this.repository
                    .fetchRanks()
                    .share();

            this.subscriptions.add(rank
                    .subscribe((Action1<List>) list -> displayRank(list), errorLogger("getProfileRank")));

            observable = rank.take(1);
        }
        return observable;
    }

    /**
     * defaultIfEmpty turns a source that completes empty into one empty list. That list still
     * renders zero progress and gives take(1) a value. Errors go to handleDistanceError rather
     * than a plain logger.
     */
    private Observable<List<ProfileDistanceInPeriods>> loadProfileDistance() {
        Observable shared = this.repository
                .fetchDistanceInPeriods(currentPeriodDate())
                .defaultIfEmpty(Collections.emptyList())
                .share();

        subscriptions.add(shared
                .subscribe((Action1<List>) list -> displayDistances(list),
                        (Action1<Throwable>) error -> handleDistanceError(error)));

        return shared.take(1);
    }

    /**
     * The config picks one of the two understand-score sources. The chosen method returns its
     * shared stream without a limit, so the take(1) is applied here.
     */
    private Observable<?> loadTripImpactOrComparison() {
        return thresholds.useDialogForUnderstandScore() ?
                observeLatestComparison().take(1) :
                observeTripImpact().take(1);
    }

    /**
     * doOnSubscribe sits before share, so the reset runs when the shared source connects, not once
     * for each of its two subscribers.
     */
    private Observable<TripImpact> observeTripImpact() {
        Observable<TripImpact> shared = this.tripImpactRepository
                .observeTripImpact()
                .doOnSubscribe(() -> {
                    resetDisplays();
                })
                .share();

        this.subscriptions.add(shared
                .subscribe(impact -> displayTripImpact(impact),
                        errorLogger("observeTripImpact")));

        return shared;
    }

    private Observable<LatestPeriodicProfileComparison> observeLatestComparison() {
        Observable<LatestPeriodicProfileComparison> shared = this.repository
                .fetchLatestComparison()
                .doOnSubscribe(() -> {
                    resetDisplays();
                })
                .share();

        this.subscriptions.add(shared
                .subscribe(
                        comparison -> displayComparison(comparison),
                        errorLogger("getLatestPeriodicProfileComparison")
                ));

        return shared;
    }

    private void displayTitle(String userName) {
        // Replaces the "#{user_name}" placeholder in the translated screen title with the current
        // profile's user name.
        String title = StringUtilsKt.replaceWithNullSafety(
                this.translations.getScreenTitle(),
                "#{user_name}",
                userName
        );
        this.toolbar.setTitle(title);
    }

    private void resetDisplays() {
        this.chartView.clearUnderstandScoreListener();
        this.chartView.hideUnderstandScore();
    }

    /**
     * Stored before the views refresh, so history, distance errors and the buy-policy URL later
     * read this summary.
     */
    private void applyProfileData(ProfileData data) {
        this.currentProfile = data;
        refreshViews(data);
    }

    private void refreshViews(ProfileData data) {
        updateHeader(data);
        updateCategories(data);
    }

    /**
     * A distance equal to the minimum already counts. For example, with a minimum of 100, a
     * distance of 100 shows the score and 99.9 shows the distance footer.
     */
    private void updateHeader(ProfileData data) {
        if (isAboveThreshold(data)) {
            displayScoreDetails(data.getScore());
        } else {
            displayDistanceFooter(data.getDistance(), this.features.getMinDistance());
        }
    }

    private void updateCategories(ProfileData data) {
        if (features.hasScoreCategories()) {
            ScoreCategoriesViewModel viewModel = this.viewModelCreator.createFrom(data);
            this.categoriesDisplayer.display(
                    viewModel,
                    ScoreCategoryListenerBridge.create(this.screenPresenter)
            );
        } else {
            this.categoriesDisplayer.hideCategories();
        }
    }

    private boolean isAboveThreshold(ProfileData data) {
        return data.getDistance() >= this.features.getMinDistance();
    }

    /**
     * The rank message is hidden only if displayRank has not set one in this cycle.
     */
    private void displayScoreDetails(int totalScore) {
        updateHeaderTitle();
        displayScoreAdvice(totalScore);
        displayScoreLabel(totalScore);
        if (this.rankMessage == null) {
            this.rankView.hideRankMessage();
        }
    }

    /**
     * The banner appears only when the feature is on and the tier is not a contract. The positive
     * or negative text pair is chosen by the same isTelematicsPossible test that getProfileBaseUrl
     * uses, so the text matches the link.
     */
    private void updateHeaderTitle() {
        if (this.features.hasBuyPolicyButton() &&
                !this.tier.isContract()) {

            String text;
            String buttonText;
            if (this.tier.isTelematicsPossible()) {
                text = this.scoreSource.getBuyPolicyTextPositive();
                buttonText = this.scoreSource.getBuyPolicyButtonTextPositive();
            } else {
                text = this.scoreSource.getBuyPolicyTextNegative();
                buttonText = this.scoreSource.getBuyPolicyButtonTextNegative();
            }
            this.buyPolicyView.show(text, buttonText);
        } else {
            this.buyPolicyView.hide();
        }
    }

    /**
     * With bad 40, average 60 and expert 85: a score of 40 shows bad, 61 average, 84 average and
     * 85 expert.
     */
    private void displayScoreAdvice(int totalScore) {
        int bad = this.scoreSource.getChartBad();
        int low = this.scoreSource.getChartAverage();
        int expert = this.scoreSource.getChartExpert();
        // Checked in the order bad, low, expert. Scores above low and below expert get the low
        // chart, as scores up to low do.
        if (totalScore <= bad) {
            this.scoreView.showBadScore(totalScore);
        } else if (totalScore <= low) {
            this.scoreView.showAverageScore(totalScore);
        } else if (totalScore >= expert) {
            this.scoreView.showExpertScore(totalScore);
        } else {
            this.scoreView.showAverageScore(totalScore);
        }
    }

    private void displayScoreLabel(int totalScore) {
        String text = ProfileScoreHelper.scoreText(this.scoreSource, totalScore);
        this.scoreView.showExplanation(text);
    }

    /**
     * Shown while the summary distance is below the minimum. For example, a distance of 30 against
     * a goal of 100 gives 30 percent and the label "70". A distance of 0 gives 0 percent and
     * "100". It also shows the no-ranking title as the rank message.
     */
    private void displayDistanceFooter(
            float distance,
            int goal) {
        this.buyPolicyView.hide();

        float goalFloat = goal;
        int percentage = percentOfGoal(distance, goalFloat);
        String distanceLabel = formatDelta(distance, goalFloat);
        String unit = this.features.getDistanceUnit();
        this.scoreView.showDistanceToGo(percentage, distanceLabel, unit);

        String text = this.scoreSource.getNoScoreExplanation();
        this.scoreView.showExplanation(text);

        String message = this.scoreSource.getNoRankingTitle();
        showRankMessage(message);
    }

    /**
     * For a positive distance, the label is goal minus distance, cut toward zero: a goal of 100
     * and a distance of 32.7 give "67". Zero or negative distances show the whole goal.
     */
    private String formatDelta(float distance, float goal) {
        String delta;
        if (distance > 0) {
            float missing = (goal - distance);
            delta = String.valueOf((int) missing);
        } else {
            delta = String.valueOf((int) goal);
        }
        return delta;
    }

    /**
     * The count is the latest period's trip count. Reaching the goal shows the checked state and
     * may fire the come-back action. Below the goal, the integer percentage is shown: a goal of 5
     * and a count of 2 give 40. The record-trip prompt appears only for a count of zero or less
     * when the empty-state feature is on.
     */
    private void displayScore(int count) {
        if (isScoreAtTarget(count)) {
            String tripCountLabel = formatTargetScore(count);

            this.scoreView.showTripsChecked(String.valueOf(count), tripCountLabel);

            trackScreenView();
        } else {
            int percentage = computeScorePercent(count);
            this.scoreView.showTripProgress(percentage, String.valueOf(count));
        }

        if (count <= 0 && this.features.isEmptyStateVisible()) {
            this.chartView.showRecordTrip();
        } else {
            this.chartView.hideRecordTrip();
        }
    }

    private boolean isScoreAtTarget(int count) {
        return count >= this.features.getTripGoal();
    }

    /**
     * With a trip count limit, the label shows the goal rather than the real count: a goal of 5
     * and 7 trips give 5.
     */
    private String formatTargetScore(int count) {
        int tripCount = this.features.hasTripCountLimit() ?
                this.features.getTripGoal() : count;
        return this.scoreSource.formatTripProgress(tripCount);
    }

    private int computeScorePercent(int count) {
        return 100 * count / this.features.getTripGoal();
    }

    /**
     * Chart visibility is set before the empty check, so it applies even with no history. The
     * latest entry counts only if its distance reaches the minimum. currentProfile takes that
     * entry's distance and score before the chart is drawn, so the chart uses the history score.
     * The record-trip prompt is hidden here whatever displayScore chose.
     */
    private void displayHistory(List<ProfileHistory> history) {
        if (this.features.hasTripHistoryChart()) {
            this.chartView.showHistoryChart();
        } else {
            this.chartView.hideHistoryChart();
        }
        if (history.isEmpty()) {
            return;
        }

        ProfileHistory latest = ProfileProgress.getLatestHistory(history);
        if (isHistoryValid(latest)) {
            currentProfile = withHistory(currentProfile, latest);
            this.chartView.populateChart(this.currentProfile.getScore(), history);
            displayLastUpdate(history);
            this.chartView.hideRecordTrip();

            trackScreenView();

            // Checked after populateChart, so the outcome reflects the data just given to the
            // chart.
            if (this.chartView.hasChartData()) {
                this.chartView.showYourProgress();
                this.chartView.hideNoDataChart();
            } else {
                this.chartView.hideYourProgress();
                this.chartView.showNoDataChart();
            }
        }
    }

    /**
     * Fires the action callback only when thresholds allow the come-back message. Both
     * displayScore and displayHistory call it, so it can run more than once per cycle.
     */
    private void trackScreenView() {
        if (this.thresholds.showComeBackMessage()) {
            actionCallback.onAction();
        }
    }

    /**
     * The history score is rounded half up: 72.5 becomes 73.
     */
    private ProfileData withHistory(ProfileData data, ProfileHistory history) {
        return data
                .withDistance(history.getDistanceInProfile())
                .withScore(Math.round(history.getScore()));
    }

    private boolean isHistoryValid(ProfileHistory history) {
        return history.getDistanceInProfile() >= this.features.getMinDistance();
    }

    /**
     * A null latest date hides the last-trip row. A non-null date shows the row only when
     * scoreSource allows it, and otherwise leaves the row as it is.
     */
    private void displayLastUpdate(List<ProfileHistory> history) {
        DateTime date = ProfileProgress.getLatestDate(history);
        if (date == null) {
            this.chartView.hideLastTrip();
        } else {
            String lastUpdatedText = formatLastUpdated(date);
            if (this.scoreSource.hasLastTrip()) {
                this.chartView.showLastTrip(lastUpdatedText);
            }
        }
    }

    private String formatLastUpdated(DateTime date) {
        String text = this.scoreSource.getPolicyLastTripText();
        String dateLabel = formatDateLabel(date);
        return String.format(this.localeSettings.getLocale(), "%s %s", text, dateLabel);
    }

    /**
     * The date uses the policy pattern in the current locale. When day counts are enabled, the
     * graph title template receives the formatted date and either the today text (0 days) or the
     * days-ago text with its number: 3 days replaces "#{number_of_days}" with "3". Otherwise only
     * the formatted date is returned.
     */
    private String formatDateLabel(DateTime date) {
        DateTime today = this.dateTimeSource.getDateTime();
        Locale locale = this.localeSettings.getLocale();
        DateTimeFormatter formatter = DateTimeFormat
                .forPattern(this.scoreSource.getPolicyDateTimeFormat())
                .withLocale(locale);
        String template = this.scoreSource.getGraphTitle();

        String startDate = formatter.print(date.getMillis());

        if (features.hasDateCountText()) {
            int daysBetween = ProfileProgress.daysBetween(date, today);
            String daysCount;
            if (daysBetween == 0) {
                daysCount = this.scoreSource.getGraphTitleToday();
            } else {
                daysCount = this.scoreSource
                        .getGraphTitleDaysAgo()
                        .replace("#{number_of_days}", String.valueOf(daysBetween));
            }
            startDate = template
                    .replace("#{start_date}", startDate)
                    .replace("#{days_ago}", daysCount);
        }
        return startDate;
    }

    /**
     * Only the first rank is read. The exact string "100" hides the message. Any other value fills
     * "#{top}" and is kept in rankMessage, so a score shown later does not hide it.
     */
    private void displayRank(List<ProfileRank> ranks) {
        if (ranks.isEmpty()) {
            return;
        }
        this.logger.debug("ranks %s", ranks);

        String topRank = ranks.get(0).getValue();
        if (topRank.equals("100")) {
            this.rankView.hideRankMessage();
        } else {
            rankMessage = this.scoreSource.getRankingTopMessage().replace("#{top}", topRank);
            showRankMessage(rankMessage);
        }
    }

    /**
     * Gated by the rank feature, including the no-ranking title from the distance footer.
     */
    private void showRankMessage(String text) {
        if (this.features.hasRank()) {
            this.rankView.showRankMessage(text);
        }
    }

    /**
     * With a monthly commitment, the date is the first day of the current month; otherwise it is
     * today. It is formatted as year-month-day with literal hyphens.
     */
    private String currentPeriodDate() {
        LocalDate now = this.dateTimeSource.getLocalDate();
        LocalDate date;
        if (this.features.isMonthlyCommitment()) {
            date = now.withDayOfMonth(1);
        } else {
            date = now;
        }
        return DateTimeFormat.forPattern("yyyy'-'MM'-'dd").print(date);
    }

    /**
     * Falls back to the summary's distance footer only if no distance list has been shown since
     * start, because start empties distances.
     */
    private void handleDistanceError(Throwable error) {
        this.logger.error(error, "Error getting Profile Distance");
        if (this.distances.isEmpty()) {
            displayDistanceFooter(this.currentProfile.getDistance(), this.features.getMinDistance());
        }
    }

    /**
     * The last element is taken as the latest period. In telematics mode, kilometres become miles:
     * 10 km gives about 6.21 before displayDistance rounds it to 6.
     */
    private void displayDistances(List<ProfileDistanceInPeriods> distances) {
        if (distances.isEmpty()) {
            displayEmptyDistances();
        } else {
            this.distances = distances;
            ProfileDistanceInPeriods latestDistance = distances.get(distances.size() - 1);
            boolean showMiles = features.isTelematics();
            // Kilometres to miles
            float distanceValue = latestDistance.getDistance() * (showMiles ? 0.6213712f : 1.0f);
            displayScore(latestDistance.getTripCount());
            displayDistance(distanceValue);
            displayPeriodDescription(latestDistance);
        }
    }

    /**
     * Treated as zero trips and zero distance, so both progress views show nothing done.
     */
    private void displayEmptyDistances() {
        displayScore(0);
        displayDistance(0);
    }

    /**
     * At or above the goal, the checked label shows the goal when a trip count limit applies,
     * otherwise the rounded distance. Below it, the percentage is truncated while the label is
     * rounded: 45.6 against 100 gives 45 percent and "46".
     */
    private void displayDistance(float distance) {
        if (isDistanceAboveThreshold(distance)) {
            int distanceValue = Math.round(distance);
            String distanceLabel = String.valueOf(this.features.hasTripCountLimit() ? distanceGoal() : distanceValue);
            String unit = this.features.getDistanceUnit();
            this.scoreView.showDistanceChecked(distanceLabel, unit);
        } else {
            float goal = distanceGoal();
            int goalPercentage = percentOfGoal(distance, goal);
            int distanceValue = Math.round(distance);
            String distanceLabel = String.valueOf(distanceValue);
            String unit = this.features.getDistanceUnit();
            this.scoreView.showDistanceProgress(goalPercentage, distanceLabel, unit);
        }
    }

    private boolean isDistanceAboveThreshold(float distance) {
        return distance >= distanceGoal();
    }

    /**
     * In miles when isTelematics is set, matching the conversion in displayDistances.
     */
    private int distanceGoal() {
        return this.features.isTelematics() ?
                this.thresholds.getCompleteDistanceThresholdInMiles() : this.thresholds.getCompleteDistanceThresholdInKm();
    }

    /**
     * The snapshot is built straight away, but the dialog opens only when the user taps the chart
     * section. Nothing is attached unless the understand-score feature is on.
     */
    private void displayComparison(LatestPeriodicProfileComparison comparison) {
        if (isComparisonValid(comparison)) {
            ProfileScoreSnapshot data = ProfileScoreSnapshot.fromComparison(comparison, scoreSource);
            if (this.thresholds.hasProfileUnderstandScore()) {
                showLoadingState();
                attachChartListener(() -> bindSnapshot(data));
            }
        }
    }

    /**
     * The dialog gets a callback that clears both trip-row listeners. A row is made clickable only
     * when its count is above zero.
     */
    private void bindSnapshot(ProfileScoreSnapshot data) {
        this.understandScoreDialog.show(data, this::clearTripRowListeners);
        if (data.getAddedTrips() > 0) {
            understandScoreDialog.setAddedTripsListener(
                    AddedTripsClickBridge.create(this.screenPresenter));
        }
        if (data.getRemovedTrips() > 0) {
            understandScoreDialog.setRemovedTripsListener(
                    RemovedTripsClickBridge.create(this.screenPresenter));
        }
    }

    /**
     * Same gating as displayComparison, but the chart listener comes from ScoreTipBridge instead
     * of opening the dialog.
     */
    private void displayTripImpact(TripImpact tripImpact) {
        if (isTripImpactValid(tripImpact)) {
            if (this.thresholds.hasProfileUnderstandScore()) {
                showLoadingState();
                attachChartListener(ScoreTipBridge.create(this.screenPresenter));
            }
        }
    }

    /**
     * Uses the minimum in kilometres, while comparisons use getMinDistance. With a minimum of 50,
     * a current distance of 50 and a previous distance of 49 fail.
     */
    private boolean isTripImpactValid(TripImpact impact) {
        int minDistance = this.features.getMinDistanceInKm();
        // Both the current and the previous profile must reach the minimum distance. A distance
        // equal to the threshold passes.
        return impact.isComplete() &&
                impact.getCurrentProfile().getProfileDistance() >= minDistance &&
                impact.getPreviousProfile().getProfileDistance() >= minDistance;
    }

    private void showLoadingState() {
        this.chartView.showUnderstandScore();
    }

    /**
     * The listener is set before the container is shown.
     */
    private void attachChartListener(ProfileHistoryView.UnderstandScoreListener listener) {
        this.chartView.setUnderstandScoreListener(listener);
        this.chartView.showChartContainer();
    }

    /**
     * A null comparison or a null profile distance fails at once. Both distances must reach the
     * minimum.
     */
    private boolean isComparisonValid(LatestPeriodicProfileComparison comparison) {
        return comparison != null && comparison.getProfileDistance() != null &&
                comparison.getProfileDistance() >= this.features.getMinDistance() &&
                comparison.getComparisonProfileDistance() >= this.features.getMinDistance();
    }

    private void clearTripRowListeners() {
        this.understandScoreDialog.clearAddedTripsListener();
        this.understandScoreDialog.clearRemovedTripsListener();
    }

    /**
     * The start date is the period's date minus its effective period in days: a 30-day period
     * starts 30 days before its end. The "#{days}" placeholder is filled only when the period-days
     * feature is on.
     */
    @SuppressLint("StringFormatMatches")
    private void displayPeriodDescription(ProfileDistanceInPeriods summary) {
        boolean hasPeriodDescription = this.features.hasPeriodDescription();
        if (hasPeriodDescription) {
            Locale locale = this.localeSettings.getLocale();
            DateTimeFormatter periodFormatter = DateTimeFormat.forPattern(this.scoreSource.getHeaderDateTimeFormat()).withLocale(locale);
            int daysBetween = summary.getEffectivePeriod();
            DateTime endDate = new DateTime(summary.getDate());
            DateTime startDate = endDate.minusDays(daysBetween);

            String period;
            if (this.features.hasPeriodDays()) {
                period = this.scoreSource
                        .getPolicyHeaderTitle()
                        .replace("#{days}", String.valueOf(daysBetween))
                        .replace("#{start_date}", periodFormatter.print(startDate.getMillis()))
                        .replace("#{current_date}", periodFormatter.print(endDate.getMillis()));
            } else {
                period = this.scoreSource
                        .getPolicyHeaderTitle()
                        .replace("#{start_date}", periodFormatter.print(startDate.getMillis()))
                        .replace("#{current_date}", periodFormatter.print(endDate.getMillis()));
            }

            this.actions.showHeader(period);
        } else {
            this.actions.hideHeader();
        }
    }

    /**
     * Builds an error handler that logs each error with the given tag.
     */
    private Action1<Throwable> errorLogger(String message) {
        return error -> logger.error(error, message);
    }

    /**
     * The map's toString form, holding the telematics ID and the current score, is encrypted with
     * the app config key. It is appended as a "daten" parameter after "&", so the base URL must
     * already carry a query string.
     */
    private String buildProfileUrl() {
        HashMap<String, String> userData = new HashMap<>();
        userData.put("telematicsID", DriveSdk.getTelematicsId());
        userData.put("score", String.valueOf(this.currentProfile.getScore()));

        String encryptedUserData = CryptoUtils.encrypt(userData.toString(), this.appConfig.getEncryptionKey());

        String profileUrl = getProfileBaseUrl();
        return profileUrl + "&daten=" + encryptedUserData;
    }

    /**
     * Uses the same tier test as updateHeaderTitle, so the link matches the banner text.
     */
    private String getProfileBaseUrl() {
        return this.tier.isTelematicsPossible() ?
                this.scoreSource.getBuyPolicyUrlPositive() :
                this.scoreSource.getBuyPolicyUrlNegative();
    }

    @Override
    public void stop() {
        // Events are notified first. Then clearing the subscriptions stops late emissions from
        // reaching the views before the listeners are removed and the score view is reset.
        this.events.onDestroy();

        this.subscriptions.clear();

        this.buyPolicyView.clearBuyPolicyListener();
        this.actions.clearInfoListener();
        this.scoreView.reset();
        this.chartView.clearRecordTripListener();
        this.chartView.hideRecordTripButton();
    }

    /**
     * Values of zero or below give 0. Otherwise the percentage is cut toward zero: 30 of 120 gives
     * 25. A positive value with a zero goal gives Integer.MAX_VALUE through Java's float-to-int
     * narrowing.
     */
    private int percentOfGoal(
            float value,
            float goal) {

        int percentage = 0;
        if (value > 0) {
            float factor = value / goal;
            percentage = (int) (100 * factor);
        }
        return percentage;
    }

}
