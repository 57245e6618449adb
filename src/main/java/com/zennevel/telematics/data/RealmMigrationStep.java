/*
 * Single schema change, applied by migrate when shouldMigrate accepts the version.
 */
package com.zennevel.telematics.data;

import io.realm.DynamicRealm;

interface RealmMigrationStep
{
  void migrate(DynamicRealm realm);

  boolean shouldMigrate(long currentVersion);
}
