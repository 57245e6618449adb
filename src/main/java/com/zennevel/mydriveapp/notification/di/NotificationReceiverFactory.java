package com.zennevel.mydriveapp.notification.di;

import android.content.Context;

import com.zennevel.mydriveapp.drive.RecordSettings;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;

import dagger.a.c_2;

/**
 * Each call to b() asks the module for a new MyDriveNotificationReceiver from the current context
 * and RecordSettings values. This factory keeps no instance between calls.
 */
public final class NotificationReceiverFactory
        implements c_2<MyDriveNotificationReceiver> {
  private final NotificationModule module;
  private final javax.a.a_2<Context> contextProvider;
  private final javax.a.a_2<RecordSettings> driveManagerProvider;

  public NotificationReceiverFactory(NotificationModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<RecordSettings> driveManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.driveManagerProvider = driveManagerProvider;
  }

  @Override
  public MyDriveNotificationReceiver b() {
    // The string is the message used if the module gives back null for this non-@Nullable
    // provider.
    return dagger.a.f.a(
        module.provideNotificationReceiver(contextProvider.b(), driveManagerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call. The module and providers are kept exactly as they are
   * passed in.
   */
  public static c_2<MyDriveNotificationReceiver> create(NotificationModule module, javax.a.a_2<Context> contextProvider, javax.a.a_2<RecordSettings> driveManagerProvider) {
    return new NotificationReceiverFactory(module, contextProvider, driveManagerProvider);
  }
}
