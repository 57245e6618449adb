/*
 * Supplies an AppLogger from ApplicationModule.provideAppLogger. That method needs no inputs, so
 * this factory keeps only the module.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.utils.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferenceHelperFactory implements Factory<AppLogger> {
  private final ApplicationModule module;

  public ProvidePreferenceHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppLogger get() {
    // A null AppLogger throws a NullPointerException that carries this message.
    return Preconditions.checkNotNull(module.provideAppLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppLogger> create(ApplicationModule module) {
    return new ProvidePreferenceHelperFactory(module);
  }
}
