/*
 * Supplies the Android Resources that ApplicationModule.provideResources derives from the Context
 * its provider gives on each get.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ProvideResourcesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // A null Resources object is rejected with a NullPointerException that carries this message,
    // so callers never see null.
    return Preconditions.checkNotNull(module.provideResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returned as the Factory type.
   */
  public static Factory<Resources> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ProvideResourcesFactory(module, contextProvider);
  }
}
