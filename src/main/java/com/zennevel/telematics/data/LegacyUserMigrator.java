/*
 * Moves a user from the old storage into the current user realm once per install. migrate does
 * nothing once the session store reports the migration as done. Otherwise it renames the old user
 * table, reads any legacy user, merges it with the session-store values and saves it if it has
 * credentials. It then clears the session store and marks the migration done. The rename must come
 * before the read, because the read looks for the renamed table and otherwise falls back to an
 * empty user.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.User;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmSchema;

import org.joda.time.DateTime;

class LegacyUserMigrator
{
  LegacyUserMigrator(
      RealmConfigBuilder realmProvider,
      SharedPreferencesStore userSession,
      DefaultSettingsStore settingsStore)
  {
    this.realmProvider = realmProvider;
    this.settingsStore = settingsStore;
    this.userSession = userSession;
  }

  void migrate()
  {
    if (userSession.isMigrated())
    {
      return;
    }

    migrateUserTable();
    migrateCurrentUser();
    // Clearing follows migrateCurrentUser, which still needs the session values. The migrated mark
    // is written after the clear, so the clear does not erase it.
    userSession.clear();
    userSession.setMigrated();
  }

  private void migrateUserTable()
  {
    DynamicRealm realm = DynamicRealm.getInstance(realmProvider.buildUsersConfig());
    RealmSchema realmSchema = realm.getSchema();
    // The rename runs only when the old table name exists, so a repeat run or a fresh install
    // leaves the schema alone.
    if (realmSchema.contains(LEGACY_USERTABLE))
    {
      realm.executeTransaction(transactionRealm -> renameUserTable(realmSchema, transactionRealm));
    }
    realm.close();
  }

  private static void renameUserTable(RealmSchema realmSchema, DynamicRealm realm)
  {
    realmSchema.rename(LEGACY_USERTABLE, LegacyUser.class.getSimpleName());
  }

  private void migrateCurrentUser()
  {
    User currentUser = applySettings(toUser(readLegacyUser()));
    // A user failing hasCredentials is dropped and nothing is written to the user realm.
    if (currentUser.hasCredentials())
    {
      Realm userRealm = Realm.getInstance(realmProvider.buildConfig("generic_sub_id"));
      userRealm.executeTransaction(transactionRealm -> copyUser(currentUser, transactionRealm));
      userRealm.close();
    }
  }

  private static void copyUser(User currentUser, Realm transactionRealm)
  {
    transactionRealm.insertOrUpdate(currentUser);
  }

  private LegacyUser readLegacyUser()
  {
    if (isLegacyUserMissing())
    {
      return new LegacyUser();
    }
    Realm realm = Realm.getInstance(realmProvider.buildLegacyConfig());
    LegacyUser legacyUser = findLegacyUser(realm);

    try
    {
      // When no row has both a name and an email address, an empty LegacyUser is returned, so
      // callers always get an object.
      return legacyUser == null ? new LegacyUser() : realm.copyFromRealm(legacyUser);
    }
    finally
    {
      realm.close();
    }
  }

  private boolean isLegacyUserMissing()
  {
    DynamicRealm realm = DynamicRealm.getInstance(realmProvider.buildUsersConfig());
    // The users config is checked for the renamed table; if it is absent, there is no legacy user
    // to read.
    boolean hasUserTable = realm.getSchema().contains(LegacyUser.class.getSimpleName());
    realm.close();
    return !hasUserTable;
  }

  private LegacyUser findLegacyUser(Realm realm)
  {
    return realm.where(LegacyUser.class).isNotNull("name").isNotNull("emailAddress").findFirst();
  }

  /**
   * Stamps the user's creation with the current time in milliseconds.
   */
  private User toUser(LegacyUser legacyUser)
  {
    return new User()
        .withName(legacyUser.getName())
        .withEmailAddress(legacyUser.getEmailAddress())
        .withTimeAdded(DateTime.now().getMillis());
  }

  private User applySettings(User user)
  {
    // Only a stored false turns detection off. True is the default passed, so an unset value
    // leaves the setting as it is.
    if(!userSession.isActivityDetectionEnabled(true))
    {
      settingsStore.setActivityDetectionEnabled(false);
    }

    // Session values win, and the legacy values are only fallbacks. Trip URL and key have no
    // fallback.
    return new User()
        .withName(userSession.getName(user.getName()))
        .withEmailAddress(userSession.getEmailAddress(user.getEmailAddress()))
        .withTimeAdded(user.getTimeAdded())
        .withTripUrl(userSession.getTripUrl())
        .withTripKey(userSession.getTripKey());
  }

  private final RealmConfigBuilder realmProvider;
  private final DefaultSettingsStore settingsStore;
  private final SharedPreferencesStore userSession;

  /**
   * Old table name, which migrateUserTable renames to LegacyUser's simple name.
   */
  private static final String LEGACY_USERTABLE = "User";
}
