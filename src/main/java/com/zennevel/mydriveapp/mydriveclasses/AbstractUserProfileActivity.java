package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Dialog;
import android.os.Bundle;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.base.BaseActivity;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepository.SwitchReason;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.Settings2;
import com.zennevel.mydriveapp.userprofile.Translations;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DialogUtils;

import rx.b.e;

/**
 * Base activity that, while resumed, shows an alert when the profile switches on returning from
 * background.
 */
public abstract class AbstractUserProfileActivity extends BaseActivity {
    private Settings2 lifecycleMonitor;
    private ProfileRepository profileStateSource;
    private ProfileLabels dialogTextProvider;
    private rx.j.b_2 subscriptions;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReporting.setupCrashlytics(getApplicationContext());
        lifecycleMonitor = new Settings2(this);
        ConnectionApi connectionApi = getMyDriveApp().createBluetoothManager().observeConnectionState();
        profileStateSource = ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(this),connectionApi);
        dialogTextProvider = new Translations(this);
        subscriptions = new rx.j.b_2();
    }

    /**
     * The application context must be a MyDriveApplication, or this cast throws
     * ClassCastException.
     */
    public MyDriveApplication getMyDriveApp() {
        return (MyDriveApplication) getApplicationContext();
    }

    public NavigationFactory getSession() {
        return getMyDriveApp().getServiceClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is made only when lifecycleMonitor.isExpanded() is true at resume time.
        if(lifecycleMonitor.isExpanded()) {
            subscribeToProfileChanges();
        }
    }

    // Shows a dialog on the main thread whenever the profile switches after returning from background
    private void subscribeToProfileChanges() {
        rx.l subscription = profileStateSource.observeSwitchReason()
                .b(fromBackgroundFilter())
                .a(rx.a.b.a_2.a())
                .c(showProfileAlert());
        subscriptions.a(subscription);
    }

    private e<? super SwitchReason, Boolean> fromBackgroundFilter() {
        // Any other switch reason shows no alert.
        return reason -> reason == SwitchReason.FROM_BACKGROUND;
    }

    private rx.b.b_2<? super SwitchReason> showProfileAlert() {
        return (reason) -> {
            // Only one alert is tracked: the previous one is dismissed before a new one replaces
            // it.
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = DialogUtils.showDialogWithCancel(this,
                    dialogTextProvider.getManageLabel(),
                    dialogTextProvider.getSwitchLabel(), false);
        };
    }

    @Override
    protected void onPause() {
        subscriptions.c();
        super.onPause();
    }

    /**
     * Looks up a localized HTML string by key through ConfigLoader.
     */
    protected String getLocalizedString(String key) {
        return ConfigLoader.getHtmlString(getApplicationContext(), key);
    }
}
