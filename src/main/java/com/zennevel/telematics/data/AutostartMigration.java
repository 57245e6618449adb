/*
 * Migration step that removes the autostartEnabled field from the User schema when the stored
 * schema version is below 14. A realm without a User class is left unchanged.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.User;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

class AutostartMigration implements RealmMigrationStep {

  @Override public void migrate(DynamicRealm realm) {
    RealmSchema realmSchema = realm.getSchema();

    if (realmSchema.contains(User.class.getSimpleName())) {
      realmSchema.get(User.class.getSimpleName())
          .removeField("autostartEnabled");

    }
  }

  @Override public boolean shouldMigrate(long oldVersion) {
    return oldVersion < 14;
  }
}
