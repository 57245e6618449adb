/*
 * Supplies a CarNameProvider by passing the Context from its provider to
 * TranslationsModule.provideCarNameProvider on each get call.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDriveClassesFactory implements Factory<CarNameProvider> {
  private final TranslationsModule module;

  private final Provider<Context> contextProvider;

  public ProvideDriveClassesFactory(TranslationsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CarNameProvider get() {
    // A null CarNameProvider from the module throws a NullPointerException with this message
    // rather than reaching callers.
    return Preconditions.checkNotNull(module.provideCarNameProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<CarNameProvider> create(
      TranslationsModule module, Provider<Context> contextProvider) {
    return new ProvideDriveClassesFactory(module, contextProvider);
  }
}
