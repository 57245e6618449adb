/*
 * Builds a new TripListAdapter on every get(), wrapping the TripListAdapterBinder its provider
 * returns at that moment, with no null check.
 */
package com.zennevel.mydriveapp.trips.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripListAdapterFactory implements Factory<TripListAdapter> {
  private final Provider<TripListAdapterBinder> tripListProvider;

  public TripListAdapterFactory(Provider<TripListAdapterBinder> tripListProvider) {
    this.tripListProvider = tripListProvider;
  }

  @Override
  public TripListAdapter get() {
    return new TripListAdapter(tripListProvider.get());
  }

  public static Factory<TripListAdapter> create(Provider<TripListAdapterBinder> tripListProvider) {
    // Static entry point that does the same as the constructor.
    return new TripListAdapterFactory(tripListProvider);
  }
}
