/*
 * Home screen activity. It is filled by dependency injection, then passes lifecycle, back-key,
 * title and menu events to its presenter and helpers. The options menu is wired through the menu
 * binder, with callbacks that share a link through the navigator or open the emergency flow. It
 * also exposes its navigator, dialog registry, toolbar and fragment injector so the fragments it
 * hosts can reach them.
 */
package com.zennevel.mydriveapp.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class HomeActivity extends AbstractUserProfileActivity
        implements HasSupportFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;
    HomeNavigator navigator;
    HomePresenter presenter;
    ScreenResolver screenResolver;
    MenuBinder menuBinder;
    SharedPreferences preferences;
    ShareHelper shareHelper;
    EmergencyController emergencyController;
    NotificationIntentHelper notificationIntentHelper;
    DialogRegistry<Dialog> dialogRegistry;
    AnalyticsManager analytics;
    MenuHandler menuHandler;
    PushTokenRegistrar pushTokenRegistrar;
    TelematicsSdkFacade telematicsSdkFacade;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before any restored
        // fragments are created and ask for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Runs only after injection and setContentView, so the presenter and the layout are both
        // ready.
        presenter.onCreate();
        pushTokenRegistrar.register();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the base class, the reverse of the order used in
        // onResume.
        presenter.onPause();
        super.onPause();
    }

    public HomeNavigator getNavigator() {
        return navigator;
    }

    public void setTitle(final String title) {
        presenter.setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // setup stores the menu and both callbacks, then refresh inflates the items and applies
        // them. The order matters, and returning true makes the menu show.
        menuBinder.setup(menu, this::share, this::openEmergency);
        menuBinder.refresh();
        return true;
    }

    private void share() {
        navigator.shareText(shareHelper.getShareTitle(), shareHelper.getShareLink());
    }

    private void openEmergency() {
        emergencyController.open();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the newest launch, which
        // NotificationIntentHelper reads.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to the presenter together with a fallback that runs the default key
        // handling, and the presenter's answer is returned. Other keys go straight to the base
        // class.
        return keyCode == KeyEvent.KEYCODE_BACK
         ? presenter.handleBack(() -> HomeActivity.super.onKeyDown(keyCode, event))
         : super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch(final NullPointerException ignore) {
            // deliberately swallowed
        }
    }

    public DialogRegistry<Dialog> getDialogRegistry() {
        return dialogRegistry;
    }

    public ToolbarDisplayer getToolbarDisplayer() {
        return presenter.getToolbar();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Handed to support fragments that ask this activity to inject them.
        return fragmentInjector;
    }
}
