/*
 * Builds encrypted Realm configurations from one base name. buildConfig opens a per-subscription
 * file at schema version 21 with a VersionMigration. buildUsersConfig and buildLegacyConfig both
 * open the file named by the bare base name at version 8, with a callback that forwards to
 * migrate, and differ only in their module. Every configuration takes its encryption key from
 * SecretKeyProvider.
 */
package com.zennevel.telematics.data;

import com.zennevel.telematics.support.SecretKeyProvider;

import io.realm.DynamicRealm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

class RealmConfigBuilder {

    private final String realmName;
    private final SharedPreferencesStore migrationSchema;

    public RealmConfigBuilder(String realmName, SharedPreferencesStore migrationSchema) {
        this.realmName = realmName;
        this.migrationSchema = migrationSchema;
    }

    RealmConfiguration buildConfig(String realmSuffix) {
        // For example, base "app" and suffix "generic_sub_id" give the file "app.generic_sub_id"
        // with UsersInfoModule.
        String name = realmName + "." + realmSuffix;
        Object module = selectModule(realmSuffix);
        VersionMigration migration = newMigration();

        return new RealmConfiguration.Builder()
                .name(name)
                .schemaVersion(21)
                .modules(module)
                .migration(migration)
                .encryptionKey(SecretKeyProvider.getSecretKey())
                .build();
    }

    private Object selectModule(String realmSuffix) {
        // The suffix must not be null, and the match is exact and case-sensitive. Any other suffix
        // selects UserDataModule.
        if (realmSuffix.equals("generic_sub_id")) {
            return new UsersInfoModule();
        } else {
            return new UserDataModule();
        }
    }

    private VersionMigration newMigration() {
        // Each configuration gets a fresh migration, and VersionMigration's equals makes instances
        // for the same name compare equal.
        return new VersionMigration(realmName, migrationSchema);
    }

    RealmConfiguration buildUsersConfig() {
        return new RealmConfiguration.Builder()
            .name(realmName)
            .schemaVersion(8)
            .modules(new UsersInfoModule())
            .migration(migrationCallback())
            .encryptionKey(SecretKeyProvider.getSecretKey())
            .build();
    }

    private RealmMigration migrationCallback() {
        return (realm, oldVersion, newVersion) -> migrate(realm, oldVersion, newVersion);
    }

    RealmConfiguration buildLegacyConfig() {
        return new RealmConfiguration.Builder()
                .name(realmName)
                .schemaVersion(8)
                .modules(new LegacyUserModule())
                .migration(migrationCallback())
                .encryptionKey(SecretKeyProvider.getSecretKey())
                .build();
    }

    private static void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
