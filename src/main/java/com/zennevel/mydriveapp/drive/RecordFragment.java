/*
 * Drives the trip recording screen: it shows the SDK's recording status, elapsed trip time and
 * stationary time, and lets the user start or stop a manual trip or open the autostart snooze
 * screen. onCreateView binds the views, applies the config flags, builds the collaborators and
 * draws once; onResume adds SDK events, a one-second ticker and profile updates to one
 * CompositeSubscription that onPause clears, and starts and stops the account state with them.
 * Each redraw goes through updateStatusUi, whose getStatusMessage call also sets recordingActive,
 * which onRecord reads to choose stop or start.
 */
package com.zennevel.mydriveapp.drive;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.RecordScreenTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.accountstate.AccountState;
import com.zennevel.mydriveapp.accountstate.AccountStateStore;
import com.zennevel.mydriveapp.accountstate.AccountStateValidator;
import com.zennevel.mydriveapp.accountstate.AccountSuspendedDisplayer;
import com.zennevel.mydriveapp.accountstate.AccountStateTranslations;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;
import com.zennevel.mydriveapp.sdkbridge.ServiceFactory;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.settings.SettingsOptions;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.ActivityTypeNames;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.mydriveapp.utils.ImageAnimationHelper;
import com.zennevel.mydriveapp.utils.StringHelper;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.state.reason.StopReason;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RecordFragment extends BaseFragment {

    /**
     * One minute (60,000 ms): a stationary period longer than this is shown as minutes and
     * seconds, a shorter one as a seconds count.
     */
    private static final long stationaryLimitMs = TimeUnit.MINUTES.toMillis(1);


    @BindView(R.id.record_timer)
    TextView recordTimer;
    /**
     * Request code for the location permission; onRequestPermissionsResult restarts recording only
     * for results carrying this code.
     */
    private int locationRequestCode = 333;

    @BindView(R.id.record_message)
    TextView recordMessage;

    @BindView(R.id.record_debug_info)
    TextView debugInfo;

    @BindView(R.id.pause_button)
    Button pauseButton;

    private ToolbarDisplayer toolbar;


    @BindView(R.id.record_button)
    ImageButton recordButton;


    @BindView(R.id.record_logo)
    ImageView recordLogo;

    @BindView(R.id.warning_layout)
    View warningLayout;

    private CompositeSubscription subscriptions;

    private AccountState accountState;

    /**
     * Recording state from the last status redraw: getStatusMessage sets it true for codes 10002
     * to 10005 and false otherwise. It stays false until the first redraw, and the record button's
     * tag holds the value the button last showed.
     */
    private boolean recordingActive;

    /**
     * Used here only to stop a trip; starting goes through DriveSdk directly.
     */
    private TelematicsSdkFacade tripRecorder;

    private AppLogger errorLogger;

    private ProfileRepository userProfiles;

    /**
     * Supplies the toolbar title template that showUserName fills with the user name.
     */
    private RecordScreenTranslations userNameFormatter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.errorLogger = new DefaultAppLogger();

        userNameFormatter = new RecordScreenTranslations(getContext());
        // Created once per fragment so onResume and onPause add to and clear the same composite on
        // every resume cycle; clear leaves it usable, unlike unsubscribe.
        subscriptions = new CompositeSubscription();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the bound view fields and click handlers; every view access below depends on it.
        ButterKnife.bind(this, v);

        recordTimer.setText(ConfigLoader.getHtmlString(getContext(), "record_screen.translations.timer_default"));
        recordMessage.setText(ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_prompt"));

        pauseButton.setText(ConfigLoader.getHtmlString(getContext(), "record_screen.translations.pause_autostart"));

        // Below API 16 the timer font is loaded from the bundled asset instead.
        if (Build.VERSION.SDK_INT < 16) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Thin.ttf");
            recordTimer.setTypeface(tf);
        }

        // Debug text shows only in a debug component; onRecordingData fills it under the same
        // check.
        debugInfo.setVisibility(ComponentLocator.getComponent(getContext()).isDebug() ?
                View.VISIBLE :
                View.GONE);

        // Seeds the tag with the current recordingActive so getStatusMessage animates only once
        // the status differs from what the button shows.
        if (ConfigLoader.getBoolean(getContext(), "record_screen.settings.has_record_button") ){
            recordButton.setTag(recordingActive);
        } else {
            // Without a record button the view becomes a grey, non-clickable status image and the
            // logo is hidden; the greying in updateStatusUi and the animation in getStatusMessage
            // check the same flag, so they leave this image alone.
            recordButton.setImageResource(R.drawable.record_display_image);
            recordButton.getDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            recordButton.setClickable(false);
            recordLogo.setVisibility(View.GONE);
        }


        // The pause button appears only when autostart is on and the config allows it.
        if (!DriveSdk.isAutostartEnabled() || !ConfigLoader.getBoolean(getContext(), "record_screen.settings.has_pause_autostart")){
            pauseButton.setVisibility(View.GONE);
        }


        tripRecorder = ServiceFactory.create(getContext(), new FirebaseTokenProvider(getMyDriveApplication().getFirebaseInstance()));

        // Started in onResume and stopped in onPause.
        accountState = new AccountState(
                new AccountStateStore(getContext()),
                new AccountStateValidator(),
                new AccountSuspendedDisplayer(v, new AccountStateTranslations(getContext())),
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                new DefaultAppLogger()
        );

        // The profile repository needs the Bluetooth connection API and translated car names; it
        // feeds showUserName once onResume subscribes.
        ConnectionApi connapi = getMyDriveApplication().createBluetoothManager().getApi();
        userProfiles = ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(getContext()), connapi);

        // The cast throws if the activity is not a HomeActivity.
        toolbar = ((HomeActivity) getActivity()).getToolbarDisplayer();

        // First draw, so the screen is right before onResume starts the one-second ticker.
        updateStatusUi();

        return v;
    }



    @Override
    public String getLabel() {

        return ConfigLoader.getHtmlString(getContext(), "record_screen.translations.screen_title");
    }

    @OnClick(R.id.record_button)
    public void onRecord() {


        // recordingActive reflects the last redraw, so a status change within the last second may
        // not yet be seen here.
        if (recordingActive) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    @OnClick(R.id.pause_button)
    public void onPauseButton() {
        // The receiver, given the context-backed record settings, supplies the class of the snooze
        // screen started below.
        MyDriveNotificationReceiver receiver = new MyDriveNotificationReceiver(new RecordScreenFactories.ContextRecordSettings(getContext()));

        Intent i = new Intent(getContext(), receiver.getSnoozeReceiverClass());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(i);

        // Zero enter and exit animations make the switch happen without a transition.
        getActivity().overridePendingTransition(0, 0);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Returns when getActivity() is null, because startRecording needs it for the permission check and
        // the dialog.
        if (getActivity() == null)
            return;

        // An empty result array comes back when the permission request is cancelled.
        if (grantResults.length == 0)
            return;

        // Only the single requested permission is checked; on grant startRecording runs again,
        // re-checking the permission, sending the start analytics event a second time and moving
        // on to the GPS check.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == locationRequestCode) {
                startRecording();
            }
        }
    }

    /**
     * Refreshes the status every second; the subscription is added in onResume and cleared in onPause.
     */
    private Subscription startTicker() {
        // Ticks on the main thread, so each second redraws the timer and stationary counters
        // directly on the views.
        return Observable
                .interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    this.updateStatusUi();
                });

    }


    private void stopRecording() {
        // The analytics event carries the screen name from getTitleResId.
        getMyDriveApplication().getAnalyticsManager().sendStopRecording(getString(getTitleResId()));

        tripRecorder.stopTrip(StopReason.MANUAL);

        // The timer resets at once instead of waiting for the next tick to pick up the new status.
        recordTimer.setText(ConfigLoader.getHtmlString(getContext(), "record_screen.translations.timer_default"));
    }



    private void startRecording() {
        getMyDriveApplication().getAnalyticsManager().sendStartRecording(getString(getTitleResId()));

        // The dialog is needed only when the helper requires location permission for manual
        // recording and fine location is not granted; returning leaves the trip unstarted until
        // onRequestPermissionsResult calls back.
        if (getMyDriveApplication().getPhoneNumberHelper().isManualRecordingLocationPermissionRequired() && !hasLocationPermission()) {
            showLocationPermissionDialog();
            return;
        }

        startRecordingIfGpsEnabled();
    }




    private void startRecordingIfGpsEnabled() {
        // With location services off no trip starts: a toast explains, the system location
        // settings open, and the user must press record again afterwards.
        if (SettingsOptions.isLocationEnabled(getContext()))
            DriveSdk.startTrip(StopReason.MANUAL);
        else {
            DialogUtils.showToast(getContext(), ConfigLoader.getHtmlString(getContext(), "record_screen.translations.recording_failed_gps_disabled"));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    private boolean hasLocationPermission() {
        // Needs a non-null activity, which onRequestPermissionsResult checks before it restarts
        // recording.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void showLocationPermissionDialog() {
        // A dialog with no title; only the positive choice acts.
        DialogUtils.showChoiceDialog(getActivity(), null, getContext().getString(R.string.location_permission_explanation), getContext().getString(R.string.grant_access), getContext().getString(R.string.cancel), new DialogUtils.ConfirmListener() {
            @Override
            public void onPositive() {
                // Requested through the fragment so the result arrives in this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            }

            @Override
            public void onNegative() {

            }
        });
    }




    /**
     * When recording is disabled, the warning is shown and the timer, message and record button
     * are hidden or greyed out; when it is enabled again they are shown and the button enabled.
     */
    public void updateStatusUi() {
        // Only the enabled branch is guarded by isAdded; it is the one that formats the status
        // text and elapsed time.
        if (!DriveSdk.isRecordingActive()) {
            warningLayout.setVisibility(View.VISIBLE);
            recordTimer.setVisibility(View.GONE);
            recordMessage.setVisibility(View.GONE);
            if (ConfigLoader.getBoolean(getContext(), "record_screen.settings.has_record_button")) {
                recordButton.getDrawable().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
                recordButton.setEnabled(false);
            }
        } else if (isAdded()) {
            warningLayout.setVisibility(View.GONE);
            recordTimer.setVisibility(View.VISIBLE);
            recordMessage.setVisibility(View.VISIBLE);
            recordButton.setEnabled(true);

            // getStatusMessage runs before the timer text is set because it updates
            // recordingActive and may animate the button.
            int statusCode = DriveSdk.getStatus();

            recordMessage.setText(getStatusMessage(statusCode));
            // Codes 10004 and 10005 show the running trip time; other codes show the default timer
            // text.
            if (10004 == statusCode || 10005 == statusCode)
                recordTimer.setText(formatElapsedTime());
            else
                recordTimer.setText(ConfigLoader.getHtmlString(getContext(), "record_screen.translations.timer_default"));
        }
    }

    /**
     * Called on the main thread for each SDK event while resumed; events are ignored once the
     * fragment is detached.
     */
    private void onRecordingData(SdkEvent data) {
        if (isAdded()) {

            updateStatusUi();

            // A trip the SDK deleted for being too short is reported in a dialog.
            if (data.getTripState() == TripTrigger.TRIP_DELETED_AS_TOO_SHORT)
                DialogUtils.showDialog(getContext(), null, ConfigLoader.getHtmlString(getContext(), "record_screen.translations.recording_failed_trip_too_short"));

            // The debug line needs an activity result, its most probable activity and a location
            // all present; Time is now minus the fix time, the location's age in milliseconds.
            if (ComponentLocator.getComponent(getContext()).isDebug() && data.getActivityResult() != null
                    && data.getActivityResult().getMostProbableActivity() != null && data.getLocation() != null) {
                debugInfo.setText("Current activity:" + ActivityTypeNames.getName(data.getActivityResult().getMostProbableActivity().getType())
                        + " - Confidence:" + data.getActivityResult().getMostProbableActivity().getConfidence() + "\n"
                        + "GPS Speed:" + data.getLocation().getSpeed() + " - Time:"
                        + (UtcDateFormatter.now() - data.getLocation().getTime()) + "\n"
                        + "Satellites: " + data.getSatellitesInFix());
            }
        }
    }

    private String formatElapsedTime() {
        // Elapsed time since trip start; zero or negative keeps the default text.
        long elapsedTime = UtcDateFormatter.now() - DriveSdk.getTripStartTime();
        String timerValue = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.timer_default");
        if (elapsedTime > 0) {
            timerValue = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.timer_format");
            // Example: 3,725,000 ms gives hours 1, minutes 62 mod 60 = 2 and seconds 3,725 mod 60
            // = 5, so the placeholders become 01, 02 and 05. Hours do not wrap, so 25 hours shows
            // as 25. Each value is formatted with the app's active locale.
            timerValue = timerValue.replace("#{hours}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", (TimeUnit.MILLISECONDS.toHours(elapsedTime))));
            timerValue = timerValue.replace("#{minutes}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", (TimeUnit.MILLISECONDS.toMinutes(elapsedTime) % TimeUnit.HOURS.toMinutes(1))));
            timerValue = timerValue.replace("#{seconds}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", (TimeUnit.MILLISECONDS.toSeconds(elapsedTime) % TimeUnit.MINUTES.toSeconds(1))));
        }

        return timerValue;
    }

    /**
     * Besides building the text, resets recordingActive and sets it true for codes 10002 to 10005,
     * then animates the record button when that state differs from the button's tag. Code 10001
     * and unknown codes give the new trip prompt.
     */
    private String getStatusMessage(int statusCode) {
        String status = "";
        recordingActive = false;
        switch (statusCode) {
            case 10001:
                status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_prompt");
                break;
            case 10002:
                status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_awaiting_location");
                recordingActive = true;
                break;
            case 10003:
                status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_awaiting_min_speed");
                recordingActive = true;
                break;
            case 10004:
                status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_moving");
                recordingActive = true;
                break;
            case 10005:
                // Stationary time counts from the SDK's stationary start, not the trip start.
                long elapsedTime = (UtcDateFormatter.now() - DriveSdk.getStationaryStartTime());
                if (elapsedTime > stationaryLimitMs) {
                    status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.stationary_for_minute");
                    // A missing or empty template yields an empty message.
                    if (StringUtilsKt.isNullOrEmpty(status)) status = "";
                    else {
                        // Minutes are total minutes and seconds the remainder: 95,000 ms gives 01
                        // and 95 - 60 = 35.
                        status = status.replace("#{minutes}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", TimeUnit.MILLISECONDS.toMinutes(elapsedTime)));
                        status = status.replace("#{seconds}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", (TimeUnit.MILLISECONDS.toSeconds(elapsedTime) - TimeUnit
                                .MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedTime)))));
                    }
                } else {
                    long elapsedTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime);
                    // StringHelper picks the singular or plural template from the seconds count;
                    // the placeholder is then padded to two digits, so 7,400 ms gives 07.
                    status = StringHelper.getQuantityString(
                            ConfigLoader.getHtmlString(getContext(), "record_screen.translations.stationary_for_seconds_singular"),
                            ConfigLoader.getHtmlString(getContext(), "record_screen.translations.stationary_for_seconds_plural"),
                            elapsedTimeSeconds
                    );

                    status = status.replace("#{seconds}", String.format(new Locale(LocalePrefs.getActiveLocale(getContext())), "%02d", TimeUnit.MILLISECONDS.toSeconds(elapsedTime)));
                }
                recordingActive = true;
                break;
            default:
                status = ConfigLoader.getHtmlString(getContext(), "record_screen.translations.new_trip_prompt");
                break;
        }

        // The tag holds a Boolean; turning it into text and back compares it with recordingActive,
        // a null tag reading as false. Animating only on a change keeps the ticker from restarting
        // the animation each second.
        if (ConfigLoader.getBoolean(getContext(), "record_screen.settings.has_record_button") && recordingActive != Boolean.parseBoolean(String.valueOf(recordButton.getTag()))) {
            animateRecordButton();
        }


        return status;
    }

    private void animateRecordButton() {
        // Swaps the icon to stop while recording and to start otherwise, then stores the shown
        // state in the tag so the next comparison matches.
        recordButton.startAnimation(ImageAnimationHelper.animateImageSwap(getContext(), recordButton, recordingActive ? R.drawable.ico_record_stop : R.drawable
                .ico_record_start));
        recordButton.setTag(recordingActive);

        // The pause button turns red while recording.
        pauseButton.setBackgroundResource(recordingActive ? R.drawable.button_pause_red : R.drawable.button_alternative);
        pauseButton.setTextColor(ContextCompat.getColor(getContext(), recordingActive ? R.color.red_recording :
                R.color.button_alternative_text_color));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes the event stream, ticker and profile stream added in onResume, and stops
        // the account state started there.
        subscriptions.clear();
        accountState.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SDK events are subscribed on the computation scheduler and delivered on the main thread,
        // where onRecordingData touches views; errors are only logged.
        subscriptions.add(
                ProfileSubjectsFacade.observeEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe(
                                this::onRecordingData,
                                err -> this.errorLogger.error(err, "combinedDataToObservable")
                        )
        );

        subscriptions.add(startTicker());

        // Each profile update retitles the toolbar with the user's name.
        subscriptions.add(
                userProfiles
                        .observeCurrentProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showUserName, err -> this.errorLogger.error(err, "observeCurrentProfile"))
        );

        accountState.start();
    }

    private void showUserName(UserProfile2 profile) {
        // A null profile passes a null name into the user name substitution.
        String name = profile == null ? null : profile.getName();
        String userTitle = StringUtilsKt.replaceWithNullSafety(userNameFormatter.getScreenTitle(), "#{user_name}", name);
        toolbar.setTitle(userTitle);
    }



    @Override
    public int getTitleResId() {
        // Also names the screen in the start and stop analytics events.
        return R.string.analytics_screen_record;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_record;
    }
}
