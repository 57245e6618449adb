/*
 * Startup screen that writes SDK display defaults, then after a configured delay runs the update
 * handler and an optional re-registration prompt before routing to the next activity. onCreate
 * injects the dependencies and seeds DriveSdk. onStart starts an Rx chain held in the injected
 * CompositeDisposable, and onStop clears it, so a screen left early does not navigate.
 * SplashDecisions gathers the terms, permission and wizard state, and SplashRouter turns it into
 * the activity to open.
 */
package com.zennevel.mydriveapp.splash;

import android.content.DialogInterface;
import android.os.Bundle;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.SplashScreenTranslations;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.dialog.AlertDialogFragment;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.BaseAppCompatActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.register.PermissionChecker;
import com.zennevel.mydriveapp.register.PhonePermissionConfig;
import com.zennevel.mydriveapp.register.RequiredPermissionsProvider;
import com.zennevel.mydriveapp.update.UpdateHandler;
import com.zennevel.mydriveapp.utils.PreferencesHelper;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkStatus;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseAppCompatActivity {
    /**
     * Holds the pending splash chain so onStop can cancel it.
     */
    @Inject CompositeDisposable disposables;
    /**
     * Provides the update step that runs after the splash delay.
     */
    @Inject UpdateHandler tracker;
    /**
     * Texts for the re-registration dialog.
     */
    @Inject SplashScreenTranslations strings;
    /**
     * Injected registration state, compared with RE_REGISTRATION_REQUIRED in
     * createRegistrationCheck.
     */
    @Inject SdkStatus registrationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are ready for everything that follows.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Sets a one-time default. The distance unit is taken from a resource only on the first
        // run, and the stored flag stops later launches from overwriting a unit changed in
        // settings.
        if (!PreferencesHelper.getBoolean(getApplicationContext(), "preference-defaults-set", false)) {
            DriveSdk.setDistanceInMiles(getResources().getBoolean(R.bool.distance_in_miles));
            PreferencesHelper.setBoolean(getApplicationContext(), "preference-defaults-set", true);
        }

        // Unlike the distance unit, these message flags are rewritten from resources on every
        // creation.
        DriveSdk.setDisplayMessage162kph(getResources().getBoolean(R.bool.display_message_162kph));
        DriveSdk.setDisplayMessage130kph(getResources().getBoolean(R.bool.display_message_130kph));
        DriveSdk.setDisplayMessageAcceleration(getResources().getBoolean(R.bool.display_message_acceleration));
        DriveSdk.setDisplayMessageBraking(getResources().getBoolean(R.bool.display_message_braking));
        DriveSdk.setDisplayMessageLong(getResources().getBoolean(R.bool.display_message_long));
        DriveSdk.setDisplayMessageGood(getResources().getBoolean(R.bool.display_message_good));
        DriveSdk.setDisplayMessageCongested(getResources().getBoolean(R.bool.display_message_congested));

        // When the component reports that re-registration is needed, the SDK flag and data are set
        // before the delay chain starts.
        if (ComponentLocator.getComponent(this).needsReRegistration()) {
            markReRegistration();
        }

        // Sent on each creation, including recreation after a configuration change.
        getApp().getAnalyticsManager().sendViewScreen(getString(R.string.analytics_screen_start), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the clear in onStop, so each return to this screen starts a fresh delay and
        // chain.
        scheduleSplashDelay();
    }

    @Override
    public void onStop() {
        // clear disposes the pending chain but leaves the container usable for the next onStart.
        // dispose would reject later additions.
        disposables.clear();
        super.onStop();
    }

    /**
     * Sets the flag first and then passes in the data taken from the same component.
     */
    private void markReRegistration() {
        DriveSdk.setReRegistrationFlag(true);
        DriveSdk.setReRegistrationData(ComponentLocator.getComponent(this).getReRegistrationData());
    }

    private void scheduleSplashDelay() {
        // Steps run strictly in sequence: wait splash_screen_delay milliseconds, run the update
        // handler, then the registration check, then switch to the main thread. openNextScreen
        // runs only after every step has completed.
        disposables.add(Completable.timer(getResources().getInteger(R.integer.splash_screen_delay), TimeUnit.MILLISECONDS)
                .andThen(tracker.handleUpdate())
                .andThen(createRegistrationCheck())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openNextScreen));
    }

    /**
     * Completes at once unless the injected status is RE_REGISTRATION_REQUIRED. In that case it
     * completes only when the positive button of a non-cancelable dialog is tapped.
     */
    private Completable createRegistrationCheck() {
        return Completable.create(emitter -> {
            if (registrationStatus == SdkStatus.RE_REGISTRATION_REQUIRED) {
                AlertDialogFragment dialog = new AlertDialogFragment.Builder()
                        .withTitle(strings.getReRegistrationRequiredDialogTitle())
                        .withMessage(strings.getReRegistrationRequiredDialogContent())
                        .withPositiveButton(strings.getReRegistrationRequiredDialogPositiveButtonTitle())
                        .withCancelable(false).build();
                dialog.setListener(new AlertDialogFragment.AlertDialogListener() {
                    @Override
                    public void onPositiveClick(@NotNull DialogInterface di) {
                        emitter.onComplete();
                    }

                    // Left empty, so only the positive button lets the chain continue.
                    @Override
                    public void onNegativeClick(@NotNull DialogInterface di) {
                    }
                });
                dialog.show(getSupportFragmentManager(), "reRegistrationDialog");
            } else {
                emitter.onComplete();
            }
        });
    }

    /**
     * Stores terms acceptance when the decisions report it as done, which includes configurations
     * with no terms screen. It then asks the router for the next activity and starts it with
     * HomeActivity passed under the key "home".
     */
    private void openNextScreen() {
        StatusProvider statusProvider = createDecisions();
        if (statusProvider.isTermsAcceptanceDone()) {
            LocalePrefs.setTermsAccepted(this, true);
        }

        NavigationFactory navigation = getApp().getNavigationFactory();
        SplashRouter router = new SplashRouter(statusProvider, navigation);
        Bundle bundle = new Bundle();
        bundle.putSerializable("home", HomeActivity.class);
        navigation.startActivityWithExtras(this, router.getNextActivity(), bundle);
    }

    /**
     * Builds new condition, permission and checker objects on every call, all bound to this
     * activity.
     */
    private StatusProvider createDecisions() {
        ResourceSplashConditions conditions = new ResourceSplashConditions(this);
        PhonePermissionConfig phonePermissionConfig = new PhonePermissionConfig(getResources());
        RequiredPermissionsProvider permissions = new RequiredPermissionsProvider(phonePermissionConfig);
        PermissionChecker permissionChecker = new PermissionChecker(this);
        return new SplashDecisions(this, conditions, permissions, permissionChecker);
    }

    /**
     * The application context is cast, so the app must run with MyDriveApplication as its
     * application class.
     */
    private MyDriveApplication getApp() {
        return (MyDriveApplication) getApplicationContext();
    }
}
