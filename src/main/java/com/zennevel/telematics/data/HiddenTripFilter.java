/*
 * Removes hidden trips from a list. It loads the hidden-trip records for the given realm key from
 * the repository once, then keeps each trip whose device trip id matches none of them, in input
 * order.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.HiddenTrip;
import com.zennevel.drivekit.trip.Trip;

import java.util.ArrayList;
import java.util.List;

public class HiddenTripFilter implements TripFilter
{
  public HiddenTripFilter(HiddenTripRepository repository)
  {
    this.repository = repository;
  }

  @Override
  public List<Trip> filterTrips(List<Trip> trips, String properties)
  {
    return filterHidden(trips, properties);
  }

  private List<Trip> filterHidden(List<Trip> trips, String realmKey)
  {
    List<HiddenTrip> hiddenTrips = repository.getHiddenTrips(realmKey);
    // Sized to the input, which is the most the result can hold.
    List<Trip> visibleTrips = new ArrayList<>(trips.size());

    for(Trip trip : trips)
    {
      if(isVisible(trip, hiddenTrips))
      {
        visibleTrips.add(trip);
      }
    }

    return visibleTrips;
  }

  private boolean isVisible(Trip trip, List<HiddenTrip> hiddenTrips)
  {
    // Linear scan per trip, so filtering costs the number of trips times the number of hidden
    // records in comparisons.
    for(HiddenTrip hidden : hiddenTrips)
    {
      if(hidden.getTripId() == trip.getDeviceTripId())
      {
        return false;
      }
    }

    return true;
  }

  private final HiddenTripRepository repository;
}
