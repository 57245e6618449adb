/*
 * Supplies a TelematicsSdkFacade by passing the Application and a FirebaseTokenProvider, each
 * taken from its own provider, to AppModule.provideTelematicsSdkFacade. Both inputs are fetched on
 * every get call, the application first. Any cost of building the token provider is paid on each
 * call unless its provider caches the value.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Application;

import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCoreConfigFactory implements Factory<TelematicsSdkFacade> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseTokenProvider> firebaseTokenProviderProvider;

  public ProvideCoreConfigFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebaseTokenProviderProvider = firebaseTokenProviderProvider;
  }

  @Override
  public TelematicsSdkFacade get() {
    // A null facade from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTelematicsSdkFacade(applicationProvider.get(), firebaseTokenProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<TelematicsSdkFacade> create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<FirebaseTokenProvider> firebaseTokenProviderProvider) {
    return new ProvideCoreConfigFactory(module, applicationProvider, firebaseTokenProviderProvider);
  }
}
