/*
 * Migration step for databases below version 13. It adds nullable trip URL and trip key string
 * columns to the User table and fills each user's empty values from the session store's current
 * trip URL and key. It does nothing if the User table does not exist.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.User;
import com.zennevel.telematics.support.StringUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

class UserTripMigration implements RealmMigrationStep
{
  UserTripMigration(SharedPreferencesStore userSession)
  {
    this.userSession = userSession;
  }

  @Override
  public void migrate(DynamicRealm realm)
  {
    RealmSchema realmSchema = realm.getSchema();

    if (realmSchema.contains(User.class.getSimpleName()))
    {
      realmSchema.get(User.class.getSimpleName()).addField("tripUrl", String.class);
      realmSchema.get(User.class.getSimpleName()).addField("tripKey", String.class);

      // Read once before the loop, so every user that needs filling gets the same pair.
      String currentTripUrl = userSession.getTripUrl();
      String currentTripKey = userSession.getTripKey();

      for (DynamicRealmObject user : realm.where(User.class.getSimpleName()).findAll())
      {
        // Only null or empty values are filled, so a user already holding a URL keeps it. If the
        // session value is itself null, the column stays null.
        if (StringUtils.isNullOrEmpty(user.get("tripUrl")))
        {
          user.set("tripUrl", currentTripUrl);
        }

        if (StringUtils.isNullOrEmpty(user.get("tripKey")))
        {
          user.set("tripKey", currentTripKey);
        }
      }
    }
  }

  @Override
  public boolean shouldMigrate(long currentVersion)
  {
    return currentVersion < 13L;
  }

  private final SharedPreferencesStore userSession;
}
