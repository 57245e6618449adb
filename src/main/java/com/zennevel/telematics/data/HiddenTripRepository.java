/*
 * Reads and writes hidden-trip records in the realm the database returns for a given key. Each
 * call opens its own realm and closes it in a finally block. hideTrip records a trip's device id
 * with the clock's current time, and getHiddenTrips returns every stored record.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.HiddenTrip;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.telematics.clock.Clock;

import io.realm.Realm;

import java.util.List;

public class HiddenTripRepository
{
  public HiddenTripRepository(Database realmProvider, Clock clock)
  {
    this.realmProvider = realmProvider;
    this.clock = clock;
  }

  List<HiddenTrip> getHiddenTrips(String properties)
  {

    Realm realm = realmProvider.getRealm(properties);
    try
    {
      // Copying out of the realm yields detached objects that stay usable after the close below.
      return realm.copyFromRealm(realm.where(HiddenTrip.class).findAll());
    }
    finally
    {
      realm.close();
    }
  }

  void hideTrip(Trip trip, String properties)
  {
    HiddenTrip hiddenTrip = new HiddenTrip()
        .setTripId(trip.getDeviceTripId())
        .setTimestamp(clock.now().getMillis());

    Realm realm = realmProvider.getRealm(properties);
    try
    {
      realm.beginTransaction();
      // copyToRealmOrUpdate replaces an existing record with the same primary key instead of
      // failing.
      realm.copyToRealmOrUpdate(hiddenTrip);
      realm.commitTransaction();
    }
    finally
    {
      realm.close();
    }
  }

  private final Database realmProvider;
  private final Clock clock;
}
