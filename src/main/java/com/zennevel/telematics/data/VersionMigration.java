/*
 * Realm migration that upgrades an older schema by running a fixed chain of RealmMigrationStep
 * objects in order. Each step is applied only when its shouldMigrate accepts the stored
 * oldVersion; newVersion is never consulted. The Bluetooth tag step can also run by name: when the
 * stored version is below 20 and the realm name, kept as appPackage, starts with one of a fixed
 * set of prefixes. Equality rests on that name alone.
 */
package com.zennevel.telematics.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

class VersionMigration implements RealmMigration {

  private final String appPackage;
  private final SharedPreferencesStore migrationSchema;

  VersionMigration(String appPackage, SharedPreferencesStore migrationSchema) {
    this.appPackage = appPackage;
    this.migrationSchema = migrationSchema;
  }

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    // Steps run top to bottom in one call. For example, from version 12 the primary-key step
    // (below 11) is skipped while the autostart step (below 14) runs.
    RealmMigrationStep primaryKeyMigration = new PrimaryKeyMigration();
    if (primaryKeyMigration.shouldMigrate(oldVersion)) {
      primaryKeyMigration.migrate(realm);
    }

    RealmMigrationStep migrateTagForAutomaticMode = new BluetoothTagMigration();
    // Runs when either its own threshold or isApplicable accepts oldVersion, for example version
    // 15 with a matching name.
    if (migrateTagForAutomaticMode.shouldMigrate(oldVersion) || isApplicable(oldVersion)) {
      migrateTagForAutomaticMode.migrate(realm);
    }

    // Only this step receives the SharedPreferencesStore handed in by RealmConfigBuilder.
    RealmMigrationStep userTripMigration = new UserTripMigration(migrationSchema);
    if (userTripMigration.shouldMigrate(oldVersion)) {
      userTripMigration.migrate(realm);
    }

    RealmMigrationStep autostartMigration = new AutostartMigration();
    if (autostartMigration.shouldMigrate(oldVersion)) {
      autostartMigration.migrate(realm);
    }

    RealmMigrationStep hiddenTripMigration = new HiddenTripMigration();
    if (hiddenTripMigration.shouldMigrate(oldVersion)) {
      hiddenTripMigration.migrate(realm);
    }

    RealmMigrationStep createNotRecordedTripsMigration = new CreateNotRecordedTripsMigration();
    if (createNotRecordedTripsMigration.shouldMigrate(oldVersion)) {
      createNotRecordedTripsMigration.migrate(realm);
    }

    RealmMigrationStep hiddenTripsIdStringToIntMigration = new HiddenTripsIdStringToIntMigration();
    if (hiddenTripsIdStringToIntMigration.shouldMigrate(oldVersion)) {
      hiddenTripsIdStringToIntMigration.migrate(realm);
    }

    RealmMigrationStep tripIdInTripLocationIndexedMigration = new TripIdInTripLocationIndexedMigration();
    if (tripIdInTripLocationIndexedMigration.shouldMigrate(oldVersion)) {
      tripIdInTripLocationIndexedMigration.migrate(realm);
    }

    RealmMigrationStep schemaCleanupMigration = new SchemaCleanupMigration();
    if (schemaCleanupMigration.shouldMigrate(oldVersion)) {
      schemaCleanupMigration.migrate(realm);
    }

    RealmMigrationStep tripEndMigration = new TripEndMigration();
    if (tripEndMigration.shouldMigrate(oldVersion)) {
      tripEndMigration.migrate(realm);
    }

    RealmMigrationStep tripTriggersConditionsMigration = new TripTriggersConditionsMigration();
    if (tripTriggersConditionsMigration.shouldMigrate(oldVersion)) {
      tripTriggersConditionsMigration.migrate(realm);
    }
  }

  /**
   * Two migrations are equal when built for the same realm name, and hashCode follows the same
   * rule, so configurations built separately by buildConfig for one name carry equal migrations.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    VersionMigration that = (VersionMigration) object;

    return appPackage.equals(that.appPackage);

  }

  @Override
  public int hashCode() {
    return appPackage.hashCode();
  }

  private boolean isApplicable(long oldVersion) {
    return oldVersion < 20 &&
        (appPackage.startsWith("com.zennevel.amv") ||
            appPackage.startsWith("com.zennevel.betterdrive") ||
            appPackage.startsWith("de.cosmosdirekt.betterdrive") ||
            appPackage.startsWith("com.zennevel.gev"));
  }
}
