/*
 * Migration step that adds an integer battery-level field to the stored Bluetooth tag table, only
 * for databases below version 12 and only if that table already exists.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.BluetoothTag;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class BluetoothTagMigration implements RealmMigrationStep
{
  @Override
  public void migrate(DynamicRealm realm)
  {
    RealmSchema realmSchema = realm.getSchema();

    if (realmSchema.contains(BluetoothTag.class.getSimpleName()))
    {
      RealmObjectSchema tagSchema = realmSchema.get(BluetoothTag.class.getSimpleName());
      // Integer.TYPE is primitive int, so the new column is non-nullable.
      tagSchema.addField("batteryLevelPercentage", Integer.TYPE);
    }
  }

  @Override
  public boolean shouldMigrate(long currentVersion)
  {
    return currentVersion < 12L;
  }
}
