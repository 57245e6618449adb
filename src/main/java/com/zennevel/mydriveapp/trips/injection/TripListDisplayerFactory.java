/*
 * Supplies a TripListDisplayer to the Dagger graph by passing a Context and a TripListAdapter,
 * each taken from its provider, to the module's provideTripListDisplayer method.
 */
package com.zennevel.mydriveapp.trips.injection;

import android.content.Context;

import com.zennevel.mydriveapp.trips.TripListDisplayer;
import com.zennevel.mydriveapp.trips.list.TripListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripListDisplayerFactory implements Factory<TripListDisplayer> {
  private final TripListFragmentSubComponent.ComponentModuleForProviders module;

  private final Provider<Context> context;

  private final Provider<TripListAdapter> adapter;

  public TripListDisplayerFactory(TripListFragmentSubComponent.ComponentModuleForProviders module,
      Provider<Context> context,
      Provider<TripListAdapter> adapter) {
    this.module = module;
    this.context = context;
    this.adapter = adapter;
  }

  @Override
  public TripListDisplayer get() {
    // Both providers are read on every get(), so each call gets whatever they hand out at that
    // moment; a null from the module throws NullPointerException with this message rather than
    // reaching the injection target.
    return Preconditions.checkNotNull(module.provideTripListDisplayer(context.get(), adapter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripListDisplayer> create(
      TripListFragmentSubComponent.ComponentModuleForProviders module,
      Provider<Context> context,
      Provider<TripListAdapter> adapter) {
    return new TripListDisplayerFactory(module, context, adapter);
  }
}
