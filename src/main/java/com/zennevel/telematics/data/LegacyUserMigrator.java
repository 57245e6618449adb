package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.User;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmSchema;

import org.joda.time.DateTime;

/**
 * One-time move of legacy user data from the users realm and the session store into the current
 * User realm.
 */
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
    // Returns at once after a completed run. The flag is set last, so an interrupted run starts
    // over.
    if (userSession.isMigrated())
    {
      return;
    }

    migrateUserTable();
    migrateCurrentUser();
    // The session is cleared only after the user is built, because applySettings reads its values
    // from the session.
    userSession.clear();
    userSession.setMigrated();
  }

  private void migrateUserTable()
  {
    DynamicRealm realm = DynamicRealm.getInstance(realmProvider.buildUsersConfig());
    RealmSchema realmSchema = realm.getSchema();
    // The rename runs inside a transaction. Without a legacy table the realm is left untouched.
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
    // An incomplete user is not written, yet migrate still clears the session afterwards.
    if (currentUser.isComplete())
    {
      Realm userRealm = Realm.getInstance(realmProvider.buildConfig("generic_sub_id"));
      userRealm.executeTransaction(transactionRealm -> copyUser(currentUser, transactionRealm));
      userRealm.close();
    }
  }

  private static void copyUser(User currentUser, Realm transactionRealm)
  {
    transactionRealm.c(currentUser);
  }

  private LegacyUser readLegacyUser()
  {
    // No legacy table, or no matching row, both yield an empty LegacyUser with blank name and
    // email.
    if (isLegacyUserMissing())
    {
      return new LegacyUser();
    }
    Realm realm = Realm.getInstance(realmProvider.buildLegacyConfig());
    LegacyUser legacyUser = findLegacyUser(realm);

    try
    {
      // Copied out before the realm closes, because managed objects cannot be used after close.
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
    boolean hasUserTable = realm.getSchema().contains(LEGACY_USERTABLE);
    realm.close();
    return !hasUserTable;
  }

  private LegacyUser findLegacyUser(Realm realm)
  {
    return realm.where(LegacyUser.class).a("name").a("emailAddress").findFirst();
  }

  /**
   * Marks the user as current and stamps its creation with the current time in milliseconds.
   */
  private User toUser(LegacyUser legacyUser)
  {
    return new User()
        .setName(legacyUser.getName())
        .setEmailAddress(legacyUser.getEmailAddress())
        .setCurrent(true)
        .setCreatedAt(DateTime.now().getMillis());
  }

  private User applySettings(User user)
  {
    // This can only turn activity detection off. An unset session value counts as enabled and
    // changes nothing.
    if(!userSession.isActivityDetectionEnabled(true))
    {
      settingsStore.setActivityDetectionEnabled(false);
    }

    // Session values win, and the legacy values are only fallbacks. Trip URL and key have no
    // fallback. Bluetooth tags and modes come only from the legacy side.
    return new User()
        .setName(userSession.getName(user.getName()))
        .setEmailAddress(userSession.getEmailAddress(user.getEmailAddress()))
        .setUserId(userSession.getUserId(user.getUserId()))
        .setDeviceId(userSession.getDeviceId(user.getDeviceId()))
        .setSessionToken(userSession.getSessionToken(user.getSessionToken()))
        .setActivationCode(userSession.getActivationCode(user.getActivationCode()))
        .setLastLoginTime(userSession.getLastLoginTime(user.getLastLoginTime()))
        .setActive(userSession.isActive(user.getActive()))
        .setRegistered(userSession.isRegistered(user.getRegistered()))
        .setTokensSent(userSession.areTokensSent(user.getTokensSent()))
        .setPlatform(userSession.getPlatform(user.getPlatform()))
        .setAutoStartEnabled(userSession.isAutoStartEnabled(user.getAutoStartEnabled()))
        .setAutoStopEnabled(userSession.isAutoStopEnabled(user.getAutoStopEnabled()))
        .setBluetoothEnabled(userSession.isBluetoothEnabled(user.getBluetoothEnabled()))
        .setNotificationsEnabled(userSession.isNotificationsEnabled(user.getNotificationsEnabled()))
        .setConfiguration(userSession.getConfiguration(user.getConfiguration()))
        .setRegistrationTime(userSession.getRegistrationTime(user.getRegistrationTime()))
        .setTripUrl(userSession.getTripUrl())
        .setTripKey(userSession.getTripKey())
        .setBluetoothTags(user.getBluetoothTags())
        .setModes(user.getModes());
  }

  private final RealmConfigBuilder realmProvider;
  private final DefaultSettingsStore settingsStore;
  private final SharedPreferencesStore userSession;

  /**
   * Equals User.class.getSimpleName(), the same table name UserTripMigration looks up.
   */
  private static final String LEGACY_USERTABLE = "User";
}
