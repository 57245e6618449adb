/*
 * Dagger factory for HomeNavItems that pulls a NavigationFactory, the context translations and
 * Resources from its providers.
 */
package com.zennevel.mydriveapp.home;

import android.content.res.Resources;

import com.zennevel.mydriveapp.adapter.NavigationTranslations;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeNavItemsFactory implements Factory<HomeNavItems> {

  private Provider<NavigationFactory> navigationFactoryProvider;

  private Provider<NavigationTranslations.ContextTranslations> translationsProvider;

  private Provider<Resources> resourcesProvider;

  public HomeNavItemsFactory(Provider<NavigationFactory> navigationFactoryProvider, Provider<NavigationTranslations.ContextTranslations> translationsProvider, Provider<Resources> resourcesProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.translationsProvider = translationsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static creation entry point, equivalent to calling the constructor with the same three
   * providers.
   */
  public static HomeNavItemsFactory create(Provider<NavigationFactory> navigationFactoryProvider, Provider<NavigationTranslations.ContextTranslations> translationsProvider, Provider<Resources> resourcesProvider) {
    return new HomeNavItemsFactory(navigationFactoryProvider, translationsProvider, resourcesProvider);
  }

  @Override
  public HomeNavItems get() {
    return newInstance(navigationFactoryProvider.get(), translationsProvider.get(), resourcesProvider.get());
  }

  /**
   * Builds directly from ready objects; the translations argument becomes the adapter that
   * supplies the item labels.
   */
  public static HomeNavItems newInstance(NavigationFactory navigationFactory, NavigationTranslations.ContextTranslations adapter, Resources resources) {
    return new HomeNavItems(navigationFactory, adapter, resources);
  }
}
