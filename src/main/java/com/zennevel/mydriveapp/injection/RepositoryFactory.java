/*
 * Supplies ContractSettings for dependency injection through SettingsModule, using a context
 * fetched from the provider on each get. Results are not cached by this factory. create wraps the
 * module and the provider in a new instance.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.config.ContractSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ContractSettings> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public RepositoryFactory(SettingsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContractSettings get() {
        return provideRepository();
    }

    public ContractSettings provideRepository() {
        // If the module returns null, this throws NullPointerException with the message below
        // rather than handing null on.
        return Preconditions.checkNotNull(
                module.provideContractSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContractSettings> create(SettingsModule module, Provider<Context> contextProvider) {
        return new RepositoryFactory(module, contextProvider);
    }
}
