/*
 * Supplies an AlarmManager by asking ApplicationModule for one, using a Context taken from its
 * provider on each get call.
 */
package com.zennevel.mydriveapp.injection;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ProvideAlarmManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // A null from provideAlarmManager is rejected here with a NullPointerException that carries
    // this message, so it never reaches the caller.
    return Preconditions.checkNotNull(module.provideAlarmManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ProvideAlarmManagerFactory(module, contextProvider);
  }
}
