/*
 * Hosts the registration screens in one container and reacts to registration result codes pushed
 * by ProfileSubjectsFacade. Each resume subscribes to the result stream and each pause
 * unsubscribes, so results are handled only while the activity is resumed. Result 100 marks the
 * legal update as seen, sets up phone identification and analytics, routes the user onward and
 * applies SDK settings. Results 101 and 102 show an error dialog that pops the back stack.
 */
package com.zennevel.mydriveapp.register;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.terms.LegalUpdateManager;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RegisterActivity extends AbstractUserProfileActivity {

    /**
     * Holds the code of the current screen, written by showFragment and replaceFragment; only the
     * value 201 changes what happens after a successful registration.
     */
    private int step;
    private AppLogger logger;
    private LegalUpdateManager registrationManager;
    /**
     * Recreated in onResume and unsubscribed in onPause, so onPause relies on onResume having run
     * first.
     */
    private CompositeSubscription subscription;

    public RegisterActivity() {
        step = 203;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        logger = new DefaultAppLogger();
        registrationManager = LegalUpdateManager.from(this);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setTitle(getString(R.string.register));
        showFragment(new RegisterFragment(), 203);
    }

    /**
     * Adds the transaction to the back stack under the fragment's canonical class name, so the
     * error dialog's popBackStack returns to the previous screen; showFragment below does not add
     * to the back stack.
     */
    public void replaceFragment(BaseFragment fragment, int step) {
        this.step = step;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, fragment.getClass().getCanonicalName())
                .addToBackStack(fragment.getClass().getCanonicalName()).commit();
    }

    public void showFragment(BaseFragment fragment, int step) {
        this.step = step;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, fragment.getClass().getCanonicalName()).commit();
    }


    /**
     * An unknown result code throws, which also skips clearing the form values.
     */
    private void handleRegistrationResult(int result) {
        switch (result) {
            case 100: // registration succeeded
                registrationManager.markSeen();
                // Phone identification is set up only when the phone_number_identifier array has
                // entries; the helper is reset before its identifier is read and handed to
                // DriveSdk.
                if (this.getResources().getStringArray(R.array.phone_number_identifier).length > 0) {
                    getMyDriveApp().resetPhoneNumberHelper();
                    DriveSdk.setPhoneNumberIdentifier(getMyDriveApp().getPhoneNumberIdentifier().getPhoneIdentifier());
                }
                AnalyticsInitializer.initialize(getApplicationContext());
                // Chooses the next screen from step and the registration state; settings are
                // applied only after that choice is made.
                subscribeToProfileChanges();
                DriveSdk.applySettings(DriveSdk.getSettingsStore());
                break;
            case 101: // e-mail already in use
                showErrorDialog(R.string.activation_failed_duplicate_email);
                break;
            case 102: // any other failure
                showErrorDialog(R.string.activation_failed_other);
                break;
            default:
                throw new IllegalArgumentException("Registration result unmanaged:" + result);
        }

        getMyDriveApp().getRepository().clearValues();
    }

    /**
     * Example: after a password reset, step is 201, so the user sees a toast and the register form
     * again, pushed on the back stack with step 203. Otherwise, a registered user triggers a
     * successful login event and moves to the welcome screen when has_welcome_screen is true, or
     * to home when it is false. An unregistered user triggers a failed login event.
     */
    private void subscribeToProfileChanges() {
        // step 201 means the user came from a password reset
        if (step == 201) {
            DialogUtils.showToast(this, getString(R.string.password_reset_success_message));
            replaceFragment(new RegisterFragment(), 203);
        } else if (DriveSdk.isRegistered()) {
            getMyDriveApp().getAnalyticsManager().sendLogin(getMyDriveApp().getAppConfig().getRegistrationType(), true);
            if (getResources().getBoolean(R.bool.has_welcome_screen)) {
                getMyDriveApp().getNavigationFactory().startActivity(this, getMyDriveApp().getNavigationFactory().welcomeActivityClass());
            } else {
                getMyDriveApp().getNavigationFactory().startActivity(this, getMyDriveApp().getNavigationFactory().homeActivityClass());
            }
        } else {
            getMyDriveApp().getAnalyticsManager().sendLogin(getMyDriveApp().getAppConfig().getRegistrationType(), false);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Its OK button pops the back stack,
     * which does nothing when the stack is empty.
     */
    private void showErrorDialog(int errorMessageResId) {
        new MaterialDialog.Builder(this)
                .title("")
                .content(getString(errorMessageResId))
                .cancelable(false)
                .positiveText(getString(R.string.ok))
                .onPositive( new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    getSupportFragmentManager().popBackStack();
                }
    }).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh CompositeSubscription is needed on each resume, because one that has been
        // unsubscribed, as onPause does, immediately unsubscribes anything added to it later.
        subscription = new CompositeSubscription();
        // Results are observed on the main thread because the handler replaces fragments and shows
        // dialogs. The cast assumes each emitted value is an int code.
        subscription.add(ProfileSubjectsFacade.registrationResultObservable()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                result -> { handleRegistrationResult((int) result); },
                error -> {
                    // After onError the stream ends, so no further results arrive until the next
                    // onResume subscribes again.
                    logger.error(error, "registrationResultToObservable");
                    showErrorDialog(R.string.activation_failed_other);
                }
        ));



        // An already registered user leaves at once; the subscription made above is still released
        // by onPause.
        if (DriveSdk.isRegistered()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        subscription.unsubscribe();
    }
}
