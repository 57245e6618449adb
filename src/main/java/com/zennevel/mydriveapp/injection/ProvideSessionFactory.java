/*
 * Supplies a RegistrationFormHelper that AppConfigModule.provideRegistrationFormHelper assembles
 * from four inputs: the Application, a ConfigLoader, LocaleSettings and SharedPreferences, each
 * held as its own provider. On every get, the four providers are asked in that order and their
 * values are passed straight through. The module therefore sees fresh values each time unless a
 * provider caches them.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Application;
import android.content.SharedPreferences;

import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocaleSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionFactory implements Factory<RegistrationFormHelper> {
  private final AppConfigModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ConfigLoader> configLoaderProvider;

  private final Provider<LocaleSettings> localeSettingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProvideSessionFactory(AppConfigModule module,
      Provider<Application> applicationProvider, Provider<ConfigLoader> configLoaderProvider,
      Provider<LocaleSettings> localeSettingsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configLoaderProvider = configLoaderProvider;
    this.localeSettingsProvider = localeSettingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RegistrationFormHelper get() {
    // If any provider throws, no helper is built. A null helper from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRegistrationFormHelper(applicationProvider.get(), configLoaderProvider.get(), localeSettingsProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four providers, in the same order, as the constructor.
   */
  public static Factory<RegistrationFormHelper> create(
      AppConfigModule module, Provider<Application> applicationProvider,
      Provider<ConfigLoader> configLoaderProvider,
      Provider<LocaleSettings> localeSettingsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProvideSessionFactory(module, applicationProvider, configLoaderProvider, localeSettingsProvider, preferencesProvider);
  }
}
