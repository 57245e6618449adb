/*
 * Supplies AutostartSettings for dependency injection by calling the module's
 * provideApplicationConfigProviderSettings with a context from the provider. The call is repeated
 * on every get, because nothing is stored here. create builds a new factory from a module and a
 * provider.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.settings.AutostartSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<AutostartSettings> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public SettingsFactory(SettingsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AutostartSettings get() {
        return provideSettings();
    }

    public AutostartSettings provideSettings() {
        // A null result from the module fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(
                module.provideApplicationConfigProviderSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AutostartSettings> create(SettingsModule module, Provider<Context> contextProvider) {
        return new SettingsFactory(module, contextProvider);
    }
}
