package com.zennevel.mydriveapp.home.di;

import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedViewFactory;

import dagger.a.c_2;
import dagger.a.f;
import javax.a.a_2;

/**
 * Builds the unauthorised view factory from the home activity and the application translations.
 */
public final class HomeModule_ProvideProfileFactory implements c_2<UnauthorisedViewFactory> {
  private final HomeComponent.HomeModule module;

  private final a_2<HomeActivity> activityProvider;

  private final a_2<ApplicationTranslations> clientProvider;

  public HomeModule_ProvideProfileFactory(
      HomeComponent.HomeModule module,
      a_2<HomeActivity> activityProvider,
      a_2<ApplicationTranslations> clientProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UnauthorisedViewFactory b() {
    return provideProfile();
  }

  /**
   * No caching here. Each call fetches both dependencies from their providers and asks the module
   * anew. The message states that provideProfile may not return null.
   */
  public UnauthorisedViewFactory provideProfile() {
    return f.a(
        module.provideProfile(activityProvider.b(), clientProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<UnauthorisedViewFactory> create(
      HomeComponent.HomeModule module,
      a_2<HomeActivity> activityProvider,
      a_2<ApplicationTranslations> clientProvider) {
    return new HomeModule_ProvideProfileFactory(module, activityProvider, clientProvider);
  }
}
