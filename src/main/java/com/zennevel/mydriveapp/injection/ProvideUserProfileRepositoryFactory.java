/*
 * Supplies a ProfileRepository that AppModule.provideProfileRepository builds from a
 * CarNameProvider and a ConnectionApi, each resolved through its own provider. Both providers are
 * asked on every get, car names first, so their own dependencies are resolved as part of this
 * call.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final AppModule module;

  private final Provider<CarNameProvider> carNameProviderProvider;

  private final Provider<ConnectionApi> connectionApiProvider;

  public ProvideUserProfileRepositoryFactory(AppModule module,
      Provider<CarNameProvider> carNameProviderProvider,
      Provider<ConnectionApi> connectionApiProvider) {
    this.module = module;
    this.carNameProviderProvider = carNameProviderProvider;
    this.connectionApiProvider = connectionApiProvider;
  }

  @Override
  public ProfileRepository get() {
    // A null repository from the module throws a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(module.provideProfileRepository(carNameProviderProvider.get(), connectionApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<ProfileRepository> create(AppModule module,
      Provider<CarNameProvider> carNameProviderProvider, Provider<ConnectionApi> connectionApiProvider) {
    return new ProvideUserProfileRepositoryFactory(module, carNameProviderProvider, connectionApiProvider);
  }
}
