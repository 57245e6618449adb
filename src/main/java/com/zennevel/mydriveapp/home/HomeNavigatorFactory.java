/*
 * Dagger factory that creates a HomeNavigator from five providers: the activity, ScreenResolver,
 * the support FragmentManager, AnalyticsManager and ClientUnauthorisedPresenter.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.userprofile.unauthorised.ClientUnauthorisedPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeNavigatorFactory implements Factory<HomeNavigator> {

  /**
   * All five providers are final and are read only inside get().
   */
  private final Provider<HomeActivity> activityProvider;

  private final Provider<ScreenResolver> resolverProvider;

  private final Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ClientUnauthorisedPresenter> unauthorisedPresenterProvider;

  public HomeNavigatorFactory(Provider<HomeActivity> activity, Provider<ScreenResolver> resolver, Provider<android.support.v4.app.FragmentManager> fragmentManager, Provider<AnalyticsManager> analyticsManager, Provider<ClientUnauthorisedPresenter> unauthorisedPresenter) {
    this.activityProvider = activity;
    this.resolverProvider = resolver;
    this.fragmentManagerProvider = fragmentManager;
    this.analyticsManagerProvider = analyticsManager;
    this.unauthorisedPresenterProvider = unauthorisedPresenter;
  }

  @Override
  public HomeNavigator get() {
    return new HomeNavigator(activityProvider.get(), resolverProvider.get(), fragmentManagerProvider.get(), analyticsManagerProvider.get(), unauthorisedPresenterProvider.get());
  }

  /**
   * Unlike the other newInstance methods in this package, this one returns a Factory built from
   * providers rather than a HomeNavigator.
   */
  public static Factory<HomeNavigator> newInstance(Provider<HomeActivity> activity, Provider<ScreenResolver> resolver, Provider<android.support.v4.app.FragmentManager> fragmentManager, Provider<AnalyticsManager> analyticsManager, Provider<ClientUnauthorisedPresenter> unauthorisedPresenter) {
    return new HomeNavigatorFactory(activity, resolver, fragmentManager, analyticsManager, unauthorisedPresenter);
  }
}
