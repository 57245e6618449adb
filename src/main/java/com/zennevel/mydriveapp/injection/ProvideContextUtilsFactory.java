/*
 * Supplies an AnalyticsManager by passing a Context and an AppLogger to
 * AppModule.provideAnalyticsManager, each fetched from its own provider. Both providers are asked
 * on every get call, the context first and then the logger.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.utils.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextUtilsFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whatever its name, this provider gives the AppLogger that is passed to the module.
   */
  private final Provider<AppLogger> appPreferencesProvider;

  public ProvideContextUtilsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<AppLogger> appPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AnalyticsManager get() {
    // A null result throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideAnalyticsManager(contextProvider.get(), appPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(AppModule module,
      Provider<Context> contextProvider, Provider<AppLogger> appPreferencesProvider) {
    return new ProvideContextUtilsFactory(module, contextProvider, appPreferencesProvider);
  }
}
