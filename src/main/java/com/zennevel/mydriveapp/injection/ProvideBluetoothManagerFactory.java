/*
 * Supplies a BluetoothManager2 by passing the Application from its provider to
 * AppModule.provideBluetoothManager whenever get is called.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Application;

import com.zennevel.mydriveapp.bluetooth.BluetoothManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBluetoothManagerFactory implements Factory<BluetoothManager2> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideBluetoothManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BluetoothManager2 get() {
    // Every call goes to the module again. A null result throws a NullPointerException with this
    // message rather than being returned.
    return Preconditions.checkNotNull(module.provideBluetoothManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returned as the Factory type.
   */
  public static Factory<BluetoothManager2> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideBluetoothManagerFactory(module, applicationProvider);
  }
}
