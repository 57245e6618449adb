/*
 * Supplies a FragmentManager for injection by passing the HomeActivity from activityProvider to
 * the module's provideFragmentManager on every get. A null result is rejected with a
 * NullPointerException carrying the given message, so consumers never receive null. create is a
 * static shortcut for the constructor.
 */
package com.zennevel.mydriveapp.home.di;

import android.support.v4.app.FragmentManager;

import com.zennevel.mydriveapp.home.HomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final HomeActivitySubcomponent.HomeModule module;

  private final Provider<HomeActivity> activityProvider;

  public HomeModule_ProvideFragmentManagerFactory(HomeActivitySubcomponent.HomeModule module, Provider<HomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  /**
   * Asks the provider for the activity on each call; nothing is cached in this class.
   */
  public FragmentManager provideFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(HomeActivitySubcomponent.HomeModule module, Provider<HomeActivity> activityProvider) {
    return new HomeModule_ProvideFragmentManagerFactory(module, activityProvider);
  }
}
