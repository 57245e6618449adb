/*
 * Supplies the UnauthorisedViewFactory binding by calling the module's provideProfile with the
 * HomeActivity and ApplicationTranslations taken from their providers. Each get runs the module
 * method again, so any reuse of instances depends on the providers and the module, not on this
 * class.
 */
package com.zennevel.mydriveapp.home.di;

import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModule_ProvideProfileFactory implements Factory<UnauthorisedViewFactory> {
  private final HomeActivitySubcomponent.HomeModule module;

  private final Provider<HomeActivity> activityProvider;

  private final Provider<ApplicationTranslations> translationsProvider;

  public HomeModule_ProvideProfileFactory(
      HomeActivitySubcomponent.HomeModule module,
      Provider<HomeActivity> activityProvider,
      Provider<ApplicationTranslations> translationsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.translationsProvider = translationsProvider;
  }

  @Override
  public UnauthorisedViewFactory get() {
    return provideProfile();
  }

  /**
   * Both providers are read on every call, activity first. A null from the module throws
   * NullPointerException with the message below rather than being returned.
   */
  public UnauthorisedViewFactory provideProfile() {
    return Preconditions.checkNotNull(
        module.provideProfile(activityProvider.get(), translationsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnauthorisedViewFactory> create(
      HomeActivitySubcomponent.HomeModule module,
      Provider<HomeActivity> activityProvider,
      Provider<ApplicationTranslations> translationsProvider) {
    return new HomeModule_ProvideProfileFactory(module, activityProvider, translationsProvider);
  }
}
