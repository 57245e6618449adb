/*
 * Supplies RecordSettings for dependency injection by asking SettingsModule, with a context taken
 * from the provider, on every get. No result is kept between calls. create returns a new factory
 * wrapping the given module and provider.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.drive.RecordSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriveFactory implements Factory<RecordSettings> {
    private final SettingsModule module;

    private final Provider<Context> contextProvider;

    public DriveFactory(SettingsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RecordSettings get() {
        return provideDrive();
    }

    public RecordSettings provideDrive() {
        // Turns a null from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideRecordSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordSettings> create(SettingsModule module, Provider<Context> contextProvider) {
        return new DriveFactory(module, contextProvider);
    }
}
