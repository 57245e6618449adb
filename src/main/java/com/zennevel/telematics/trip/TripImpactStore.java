/*
 * Writes completed trip impacts to a user's Realm in one transaction. Before writing, it reuses
 * the unique ID of the impact already attached to the stored trip with the same server trip ID, so
 * copyToRealmOrUpdate is given that existing record's ID.
 */
package com.zennevel.telematics.trip;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.telematics.data.Database;

import timber.log.Timber;

import io.realm.Realm;

public class TripImpactStore {

    private final Database impactStore;

    public TripImpactStore(Database realmDatabase) {
        this.impactStore = realmDatabase;
    }

    /**
     * Saves a completed TripImpact to disk.
     */
    void saveImpact(String userId, TripImpact impact) {
        // Null or incomplete impacts are skipped silently. A complete impact with a null key
        // throws before any Realm is opened.
        if ((impact == null) || !impact.isComplete()) {
            return;
        }
        if (impact.getImpactKey() == null) {
            throw new IllegalArgumentException("TripImpact should always have an associated TripId");
        }
        Realm realm = impactStore.getRealm(userId);
        Timber.d("Saving to Realm: %s", impact);
        realm.executeTransaction(txRealm -> saveImpactToRealm(impact, txRealm));
        realm.close();
    }

    private static void saveImpactToRealm(TripImpact impact, Realm realm) {
        // The impact key holds the server trip ID, set by TripRepository before saving, so this
        // lookup finds the trip the impact belongs to.
        Trip trip = realm.where(Trip.class).equalTo("serverTripId", impact.getImpactKey()).findFirst();
        if (trip != null && trip.getTripImpact() != null) {
            impact.setUniqueId(trip.getTripImpact().getUniqueId());
        }
        realm.copyToRealmOrUpdate(impact);
    }
}
