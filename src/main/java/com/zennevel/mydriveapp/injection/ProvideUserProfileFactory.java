/*
 * Supplies an EndOfPolicyService from AppModule.provideEndOfPolicyService. That method takes no
 * inputs, so only the module is held.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserProfileFactory implements Factory<EndOfPolicyService> {
  private final AppModule module;

  public ProvideUserProfileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EndOfPolicyService get() {
    // Each get calls the module again. A null service throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideEndOfPolicyService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndOfPolicyService> create(AppModule module) {
    return new ProvideUserProfileFactory(module);
  }
}
