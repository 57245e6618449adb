/*
 * Supplies LocaleSettings by passing the Context from its provider to
 * AppConfigModule.provideLocaleSettings each time get runs.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.utils.LocaleSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourceHelperFactory implements Factory<LocaleSettings> {
  private final AppConfigModule module;

  private final Provider<Context> contextProvider;

  public ProvideResourceHelperFactory(AppConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleSettings get() {
    // Nothing is cached here: each get goes to the module, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLocaleSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<LocaleSettings> create(
      AppConfigModule module, Provider<Context> contextProvider) {
    return new ProvideResourceHelperFactory(module, contextProvider);
  }
}
