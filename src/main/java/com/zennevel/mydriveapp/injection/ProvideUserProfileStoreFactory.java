/*
 * Supplies an UnauthorisedRouter from UIModule.provideUnauthorisedRouter. That method takes no
 * inputs, so only the module is held.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserProfileStoreFactory implements Factory<UnauthorisedRouter> {
  private final UIModule module;

  public ProvideUserProfileStoreFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public UnauthorisedRouter get() {
    // Each get calls the module again. A null router throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideUnauthorisedRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnauthorisedRouter> create(UIModule module) {
    return new ProvideUserProfileStoreFactory(module);
  }
}
