/*
 * Supplies ApplicationTranslations by passing the current Context from its provider to
 * TranslationsModule on each get call; nothing is kept between calls.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.config.ApplicationTranslations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppCoreFactory implements Factory<ApplicationTranslations> {
  private final TranslationsModule module;

  private final Provider<Context> contextProvider;

  public ProvideAppCoreFactory(TranslationsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationTranslations get() {
    // The module's result must not be null. If it is, checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideApplicationTranslations(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationTranslations> create(
      TranslationsModule module, Provider<Context> contextProvider) {
    return new ProvideAppCoreFactory(module, contextProvider);
  }
}
