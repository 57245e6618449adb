/*
 * Static member-injection helpers for HomeActivity: each method writes one value into one activity
 * field, so those fields must stay non-private and HomeActivity must stay in this package. Method
 * and parameter names do not match the fields they set, so go by the assignment: for example,
 * injectSettingsStore fills telematicsSdkFacade and injectBottomBar fills presenter.
 */
package com.zennevel.mydriveapp.home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;

import dagger.android.DispatchingAndroidInjector;

public final class HomeActivityInjector {

  /**
   * Receives the dispatcher that injects the fragments hosted by this activity.
   */
  public static void injectFragmentInjector(HomeActivity homeActivity, DispatchingAndroidInjector<Fragment> fragementInjector) {
    homeActivity.fragmentInjector = fragementInjector;
  }

  public static void injectSettingsStore(HomeActivity homeActivity, TelematicsSdkFacade settingsStore) {
    homeActivity.telematicsSdkFacade = settingsStore;
  }

  /**
   * Takes Object and casts it, so passing anything other than a ShareHelper throws
   * ClassCastException at injection time.
   */
  public static void injectDrawerController(HomeActivity homeActivity, Object drawerController) {
    homeActivity.shareHelper = ((ShareHelper) drawerController);
  }

  public static void injectDialogQueue(HomeActivity homeActivity, DialogRegistry<Dialog> dialogQueue) {
    homeActivity.dialogRegistry = dialogQueue;
  }

  /**
   * Same cast rule: the argument must be a HomePresenter.
   */
  public static void injectBottomBar(HomeActivity homeActivity, Object bottomBar) {
    homeActivity.presenter = ((HomePresenter) bottomBar);
  }

  public static void injectTripStore(HomeActivity homeActivity, AnalyticsManager tripStore) {
    homeActivity.analytics = tripStore;
  }

  public static void injectPreferences(HomeActivity homeActivity, SharedPreferences preferences) {
    homeActivity.preferences = preferences;
  }

  public static void injectScreenResolver(HomeActivity homeActivity, ScreenResolver screenResolver) {
    homeActivity.screenResolver = screenResolver;
  }

  public static void injectHomeNavigator(HomeActivity homeActivity, HomeNavigator homeNavigator) {
    homeActivity.navigator = homeNavigator;
  }

  public static void injectMenuHandler(HomeActivity homeActivity, MenuHandler menuHandler) {
    homeActivity.menuHandler = menuHandler;
  }

  /**
   * Sets emergencyController; HomeNavigator builds its own EmergencyController separately, so the
   * two are distinct instances.
   */
  public static void injectEmergencyHelper(HomeActivity homeActivity, EmergencyController emergencyHelper) {
    homeActivity.emergencyController = emergencyHelper;
  }

  public static void injectAccountManager(HomeActivity homeActivity, NotificationIntentHelper accountManager) {
    homeActivity.notificationIntentHelper = accountManager;
  }

  /**
   * Same cast rule: the argument must be a MenuBinder, and it is stored in menuBinder.
   */
  public static void injectAlarmController(HomeActivity homeActivity, Object alarmController) {
    homeActivity.menuBinder = ((MenuBinder) alarmController);
  }

  public static void injectNotificationHelper(HomeActivity homeActivity, PushTokenRegistrar notificationHelper) {
    homeActivity.pushTokenRegistrar = notificationHelper;
  }
}
