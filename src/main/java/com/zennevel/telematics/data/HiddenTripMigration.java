/*
 * Migration step that creates the hidden-trip table for databases below version 15. The table has
 * a primary-key string id, a required string trip id and a required long timestamp.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.HiddenTrip;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmSchema;

class HiddenTripMigration implements RealmMigrationStep
{
  @Override
  public void migrate(DynamicRealm realm)
  {
    RealmSchema realmSchema = realm.getSchema();

    // The existence check makes the step do nothing when the table is already present, instead of
    // failing on a duplicate create.
    if (!realmSchema.contains(HiddenTrip.class.getSimpleName()))
    {
      realmSchema.create(HiddenTrip.class.getSimpleName())
          .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addField("tripId", String.class, FieldAttribute.REQUIRED)
          .addField("timestamp", Long.class, FieldAttribute.REQUIRED);
    }
  }

  @Override
  public boolean shouldMigrate(long currentVersion)
  {
    return currentVersion < 15L;
  }
}
