/*
 * Supplies ApplicationSettings for dependency injection by calling SettingsModule with a context
 * from the provider. Nothing is cached here, so every get calls the module again. create wraps a
 * module and a provider in a new factory.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.config.ApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<ApplicationSettings> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public ConfigFactory(SettingsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApplicationSettings get() {
        return provideConfig();
    }

    public ApplicationSettings provideConfig() {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(
                module.provideApplicationSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplicationSettings> create(SettingsModule module, Provider<Context> contextProvider) {
        return new ConfigFactory(module, contextProvider);
    }
}
