/*
 * Supplies a ServiceControl by calling AppModule.provideServiceControl with a Context fetched from
 * its provider on every get.
 */
package com.zennevel.mydriveapp.injection;

import android.content.Context;

import com.zennevel.mydriveapp.bluetooth.ServiceControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBluetoothAdapterFactory implements Factory<ServiceControl> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideBluetoothAdapterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceControl get() {
    // Nothing is cached here: each get asks the module again, and a null result throws a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideServiceControl(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<ServiceControl> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ProvideBluetoothAdapterFactory(module, contextProvider);
  }
}
