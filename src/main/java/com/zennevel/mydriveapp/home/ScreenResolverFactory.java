/*
 * Dagger factory that creates a ScreenResolver from a provided Context and NavigationFactory.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenResolverFactory implements Factory<ScreenResolver> {

  private final Provider<Context> contextProvider;

  private final Provider<NavigationFactory> navigationFactoryProvider;

  public ScreenResolverFactory(Provider<Context> context, Provider<NavigationFactory> navigationFactory) {
    this.contextProvider = context;
    this.navigationFactoryProvider = navigationFactory;
  }

  @Override
  public ScreenResolver get() {
    return new ScreenResolver(contextProvider.get(), navigationFactoryProvider.get());
  }

  /**
   * Returns a Factory rather than a resolver.
   */
  public static Factory<ScreenResolver> newInstance(Provider<Context> context, Provider<NavigationFactory> navigationFactory) {
    return new ScreenResolverFactory(context, navigationFactory);
  }
}
