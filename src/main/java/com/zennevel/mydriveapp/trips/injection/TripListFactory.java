/*
 * Supplies a TripListAdapterBinder to Dagger by calling the module's provideTripListAdapterBinder
 * with a Context taken from its provider.
 */
package com.zennevel.mydriveapp.trips.injection;

import android.content.Context;

import com.zennevel.mydriveapp.trips.list.TripListAdapterBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripListFactory implements Factory<TripListAdapterBinder> {
  private final TripListFragmentSubComponent.ComponentModuleForProviders module;

  private final Provider<Context> context;

  public TripListFactory(TripListFragmentSubComponent.ComponentModuleForProviders module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public TripListAdapterBinder get() {
    // The Context provider is read and the module called again on every get(); a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTripListAdapterBinder(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripListAdapterBinder> create(
      TripListFragmentSubComponent.ComponentModuleForProviders module,
      Provider<Context> context) {
    return new TripListFactory(module, context);
  }
}
