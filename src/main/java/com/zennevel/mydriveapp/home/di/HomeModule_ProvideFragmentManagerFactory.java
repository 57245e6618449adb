package com.zennevel.mydriveapp.home.di;

import android.support.v4.app.n;

import com.zennevel.mydriveapp.home.HomeActivity;

import dagger.a.c_2;
import dagger.a.f;
import javax.a.a_2;

public final class HomeModule_ProvideFragmentManagerFactory implements c_2<n> {
  private final HomeComponent.HomeModule module;

  private final a_2<HomeActivity> fragmentManagerProvider;

  public HomeModule_ProvideFragmentManagerFactory(HomeComponent.HomeModule module, a_2<HomeActivity> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public n b() {
    return provideFragmentManager();
  }

  /**
   * Nothing is cached. Each call asks the module again with whatever the activity provider yields
   * at that moment. The message states that provideFragmentManager may not return null.
   */
  public n provideFragmentManager() {
    return f.a(
        module.provideFragmentManager(fragmentManagerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<n> create(HomeComponent.HomeModule module, a_2<HomeActivity> fragmentManagerProvider) {
    return new HomeModule_ProvideFragmentManagerFactory(module, fragmentManagerProvider);
  }
}
