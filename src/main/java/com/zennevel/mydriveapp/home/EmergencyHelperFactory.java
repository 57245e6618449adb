/*
 * Builds EmergencyHelper for dependency injection. get and provideEmergencyHelper each build a new
 * helper from the context and emergency flag their providers supply. The static create builds one
 * from instances already in hand.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import com.zennevel.mydriveapp.emergency.EmergencyFeatures.SettingsEmergencyFlag;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmergencyHelperFactory implements Factory<EmergencyHelper> {
    private Provider<Context> context;

    private Provider<SettingsEmergencyFlag> emergencyProvider;

    public EmergencyHelperFactory(
            Provider<Context> context, Provider<SettingsEmergencyFlag> emergencyProvider) {
        this.context = context;
        this.emergencyProvider = emergencyProvider;
    }

    @Override
    public EmergencyHelper get() {
        return provideEmergencyHelper();
    }

    public EmergencyHelper provideEmergencyHelper() {
        // Both providers are asked at call time, so the helper gets whatever they supply at that
        // moment.
        return new EmergencyHelper(context.get(), emergencyProvider.get());
    }

    public static EmergencyHelper create(
            Context context, SettingsEmergencyFlag emergencyFlag) {
        return new EmergencyHelper(context, emergencyFlag);
    }
}
