package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.ImpactDetail;
import com.zennevel.drivekit.trip.ProfileSnapshot;
import com.zennevel.drivekit.trip.TripImpact;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

/**
 * Applies only to schemas older than 11. Every change checks the current schema first, so a schema
 * already in the target shape is left unchanged.
 */
class PrimaryKeyMigration implements RealmMigrationStep {

  @Override public void migrate(DynamicRealm realm) {
    RealmSchema realmSchema = realm.getSchema();
    // Make TripImpact.id a primary key and drop the id fields of ProfileSnapshot and ImpactDetail.
    if (realmSchema.contains(TripImpact.class.getSimpleName()) &&
        !realmSchema.get(TripImpact.class.getSimpleName())
            .hasPrimaryKey()) {
      // The existing id field is kept, so its values carry over into the primary key.
      realmSchema.get(TripImpact.class.getSimpleName()).addPrimaryKey("id");
    }

    if (realmSchema.contains(ProfileSnapshot.class.getSimpleName()) && realmSchema
        .get(ProfileSnapshot.class.getSimpleName()).hasField("id")) {
      realmSchema.get(ProfileSnapshot.class.getSimpleName()).removeField("id");
    }

    if (realmSchema.contains(ImpactDetail.class.getSimpleName()) && realmSchema
        .get(ImpactDetail.class.getSimpleName()).hasField("id")) {
      realmSchema.get(ImpactDetail.class.getSimpleName()).removeField("id");
    }
  }

  @Override public boolean shouldMigrate(long oldVersion) {
    return oldVersion < 11;
  }
}
