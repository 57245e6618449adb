package com.zennevel.telematics.data;

import io.realm.DynamicRealm;

/**
 * Schema step of version 20. Its changes are not known; it leaves the schema as it is.
 */
class TripEndMigration implements RealmMigrationStep {
    @Override
    public void migrate(DynamicRealm realm) {
    }

    @Override
    public boolean shouldMigrate(long currentVersion) {
        return currentVersion < 20L;
    }
}
