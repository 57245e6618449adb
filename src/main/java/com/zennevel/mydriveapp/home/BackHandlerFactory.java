/*
 * Dagger factory that builds a BackHandler from a provided ScreenResolver and HomeNavigator.
 */
package com.zennevel.mydriveapp.home;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackHandlerFactory implements Factory<BackHandler> {

  private Provider<ScreenResolver> resolverProvider;

  private Provider<HomeNavigator> navigatorProvider;

  public BackHandlerFactory(
      Provider<ScreenResolver> resolverProvider, Provider<HomeNavigator> navigatorProvider) {
    this.resolverProvider = resolverProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BackHandler get() {
    return newInstance(resolverProvider.get(), navigatorProvider.get());
  }

  /**
   * Builds a handler directly from ready instances, without providers.
   */
  public static BackHandler newInstance(ScreenResolver resolver, HomeNavigator navigator) {
    return new BackHandler(resolver, navigator);
  }
}
