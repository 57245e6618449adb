/*
 * Supplies a ConnectionApi built from a BluetoothManager2. Resolving it first resolves the manager
 * through bluetoothManagerProvider, then calls AppModule.provideConnectionApi.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.bluetooth.BluetoothManager2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBluetoothSdkFactory implements Factory<ConnectionApi> {
  private final AppModule module;

  private final Provider<BluetoothManager2> bluetoothManagerProvider;

  public ProvideBluetoothSdkFactory(AppModule module,
      Provider<BluetoothManager2> bluetoothManagerProvider) {
    this.module = module;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public ConnectionApi get() {
    // The manager provider is asked on every get. A null ConnectionApi from the module throws a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideConnectionApi(bluetoothManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor.
   */
  public static Factory<ConnectionApi> create(AppModule module,
      Provider<BluetoothManager2> bluetoothManagerProvider) {
    return new ProvideBluetoothSdkFactory(module, bluetoothManagerProvider);
  }
}
