/*
 * Supplies a FirebaseTokenProvider by passing the Application from its provider to
 * ApplicationModule.provideFirebaseTokenProvider whenever get is called.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Application;

import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<FirebaseTokenProvider> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ProvideServiceFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    // Each get asks both the provider and the module again. A null token provider throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFirebaseTokenProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<FirebaseTokenProvider> create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ProvideServiceFactory(module, applicationProvider);
  }
}
