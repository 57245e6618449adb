/*
 * Supplies HeaderState for dependency injection by passing application settings and contract
 * settings, each taken from its own provider, to SettingsModule. No context is needed. Both
 * settings are fetched and the module is called again on every get, with nothing cached here.
 * create wraps the module and both providers in a new factory.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.config.ApplicationSettings;
import com.zennevel.config.ContractSettings;
import com.zennevel.mydriveapp.userprofile.HeaderState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserProfileFactory implements Factory<HeaderState> {
    private final SettingsModule module;

    private final Provider<ApplicationSettings> applicationSettingsProvider;

    private final Provider<ContractSettings> contractSettingsProvider;

    public UserProfileFactory(SettingsModule module,
                              Provider<ApplicationSettings> applicationSettingsProvider,
                              Provider<ContractSettings> contractSettingsProvider) {
        this.module = module;
        this.applicationSettingsProvider = applicationSettingsProvider;
        // Only stores the providers, so neither kind of settings is created until a HeaderState is
        // first requested.
        this.contractSettingsProvider = contractSettingsProvider;
    }

    @Override
    public HeaderState get() {
        return provideUserProfile();
    }

    public HeaderState provideUserProfile() {
        // Arguments go in the module method's order, application settings first and contract
        // settings second. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideProfileSettings(
                        applicationSettingsProvider.get(), contractSettingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HeaderState> create(
            SettingsModule module,
            Provider<ApplicationSettings> applicationSettingsProvider,
            Provider<ContractSettings> contractSettingsProvider) {
        return new UserProfileFactory(module, applicationSettingsProvider, contractSettingsProvider);
    }
}
