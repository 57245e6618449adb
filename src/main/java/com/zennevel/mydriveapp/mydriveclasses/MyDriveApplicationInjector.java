/*
 * Static setters, one for each injected field of MyDriveApplication, each assigning its argument
 * without checks. They can reach those fields only because the fields are package-private and this
 * class is in the same package. Until they run, the fields stay null, which affects getters such
 * as getRepository, getAnalytics and getPhoneNumberIdentifier and the reset flow that uses
 * pushTokenRegistrar.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.utils.LocaleSettings;

import dagger.android.DispatchingAndroidInjector;

/**
 * Final and holds only static methods, so it is never subclassed or used as an instance.
 */
public final class MyDriveApplicationInjector {
  public static void injectBroadcastReceiverInjector(MyDriveApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectActivityInjector(MyDriveApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectDataSource(MyDriveApplication instance,
      LocaleSettings dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectRepository(MyDriveApplication instance,
      RegistrationFormHelper repository) {
    instance.repository = repository;
  }

  public static void injectAnalyticsManager(MyDriveApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPhoneIdentityProvider(MyDriveApplication instance,
      PhoneIdentifierRepository phoneIdentityProvider) {
    instance.phoneIdentityProvider = phoneIdentityProvider;
  }

  public static void injectNotificationReceiver(MyDriveApplication instance,
      MyDriveNotificationReceiver notificationReceiver) {
    instance.notificationReceiver = notificationReceiver;
  }

  public static void injectPushTokenRegistrar(MyDriveApplication instance,
      PushTokenRegistrar pushTokenRegistrar) {
    instance.pushTokenRegistrar = pushTokenRegistrar;
  }
}
