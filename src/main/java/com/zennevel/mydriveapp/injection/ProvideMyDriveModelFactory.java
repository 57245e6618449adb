/*
 * Supplies a NavigationFactory that ApplicationModule.provideNavigationFactory builds from the
 * MyDriveApplication given by its provider. Its provider is typed to MyDriveApplication, not the
 * plain Android Application that the other factories here take.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMyDriveModelFactory implements Factory<NavigationFactory> {
  private final ApplicationModule module;

  private final Provider<MyDriveApplication> applicationProvider;

  public ProvideMyDriveModelFactory(ApplicationModule module,
      Provider<MyDriveApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigationFactory get() {
    // Called again on every get. A null NavigationFactory throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideNavigationFactory(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationFactory> create(
      ApplicationModule module, Provider<MyDriveApplication> applicationProvider) {
    return new ProvideMyDriveModelFactory(module, applicationProvider);
  }
}
