/*
 * Builds a MyDriveNotificationReceiver for Dagger by reading a Context and a RecordSettings from
 * their providers and passing both to NotificationModule.provideNotificationReceiver. The
 * constructor and create() only store the module and the two providers. get() does the work, and a
 * null from the module becomes a NullPointerException with the message shown.
 */
package com.zennevel.mydriveapp.notification.di;

import android.content.Context;

import com.zennevel.mydriveapp.drive.RecordSettings;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each call to get() asks the module for a new MyDriveNotificationReceiver from the current context
 * and RecordSettings values. This factory keeps no instance between calls.
 */
public final class NotificationReceiverFactory
        implements Factory<MyDriveNotificationReceiver> {
  private final NotificationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RecordSettings> recordSettingsProvider;

  public NotificationReceiverFactory(NotificationModule module, Provider<Context> contextProvider, Provider<RecordSettings> recordSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.recordSettingsProvider = recordSettingsProvider;
  }

  @Override
  public MyDriveNotificationReceiver get() {
    // The providers are queried in argument order, context first, on every get() call.
    return Preconditions.checkNotNull(
        module.provideNotificationReceiver(contextProvider.get(), recordSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyDriveNotificationReceiver> create(NotificationModule module, Provider<Context> contextProvider, Provider<RecordSettings> recordSettingsProvider) {
    return new NotificationReceiverFactory(module, contextProvider, recordSettingsProvider);
  }
}
