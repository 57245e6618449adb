/*
 * Sets up crash reporting on creation and builds three objects: the profile settings, a profile
 * repository fed by the Bluetooth connection state, and the dialog labels. While the screen is
 * resumed, and only if several profiles exist, it listens for profile switches whose reason is
 * FROM_BACKGROUND and shows a dialog on the main thread for each one. The subscription lives in a
 * composite that onPause clears, so onCreate must run before onResume, and each resume makes a
 * fresh subscription.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.crash.CrashReportManager;
import com.zennevel.mydriveapp.crash.CrashlyticsReporter;
import com.zennevel.mydriveapp.sdkbridge.DefaultSdkIdProvider;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepository.SwitchReason;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileConfigProvider;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DialogUtils;

import rx.functions.Func1;

public abstract class AbstractUserProfileActivity extends BaseAppCompatActivity {
    private HeaderState profileSettings;
    /**
     * Emits the reason for each profile switch; it is built from translated car names and the
     * connection state observed from the app's Bluetooth manager.
     */
    private ProfileRepository profileStateSource;
    private ProfileLabels dialogTextProvider;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Last dialog shown by showProfileAlert, kept so that a new switch replaces it rather than
     * stacking a second dialog.
     */
    private Dialog profileSwitchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReporting.setupCrashlytics(getApplicationContext());
        profileSettings = new ProfileConfigProvider.Settings(this);
        ConnectionApi connectionApi = getMyDriveApp().createBluetoothManager().observeConnectionState();
        profileStateSource = ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(this),connectionApi);
        dialogTextProvider = new ProfileConfigProvider.Translations(this);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public MyDriveApplication getMyDriveApp() {
        // The cast throws ClassCastException if the application object is not a
        // MyDriveApplication.
        return (MyDriveApplication) getApplicationContext();
    }

    public NavigationFactory getNavigationFactory() {
        return getMyDriveApp().getNavigationFactory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is made only when hasMultipleProfiles() is true at resume time.
        if(profileSettings.hasMultipleProfiles()) {
            subscribeToProfileChanges();
        }
    }

    // Shows a dialog on the main thread whenever the profile switches after returning from background
    private void subscribeToProfileChanges() {
        rx.Subscription subscription = profileStateSource.observeSwitchReason()
                .filter(fromBackgroundFilter())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(showProfileAlert());
        subscriptions.add(subscription);
    }

    private Func1<? super SwitchReason, Boolean> fromBackgroundFilter() {
        return reason -> reason == SwitchReason.FROM_BACKGROUND;
    }

    private rx.functions.Action1<? super SwitchReason> showProfileAlert() {
        return (reason) -> {
            // Dismisses any dialog from an earlier switch so that at most one is on screen.
            if(profileSwitchDialog != null) {
                profileSwitchDialog.dismiss();
            }
            profileSwitchDialog = DialogUtils.showDialogWithCancel(this,
                    dialogTextProvider.getManageLabel(),
                    dialogTextProvider.getSwitchLabel(), false);
        };
    }

    @Override
    protected void onPause() {
        // clear() unsubscribes but leaves the composite usable, so the next onResume can add a new
        // subscription; unsubscribe() would instead make every later addition be unsubscribed at
        // once.
        subscriptions.clear();
        super.onPause();
    }

    protected String getLocalizedString(String key) {
        return ConfigLoader.getHtmlString(getApplicationContext(), key);
    }

    /**
     * Crash reporting set up for a screen: the reporter is configured with the SDK id, as the
     * application does at its start.
     */
    private static final class CrashReporting {

        static void setupCrashlytics(final Context context) {
            // The cast assumes the context passed in is the MyDriveApplication instance; the debug
            // flag comes from its app config.
            final MyDriveApplication application = (MyDriveApplication) context;
            new CrashReportManager(new CrashlyticsReporter(), new DefaultSdkIdProvider())
                    .configure(application, application.getAppConfig().isDebug());
        }
    }
}
