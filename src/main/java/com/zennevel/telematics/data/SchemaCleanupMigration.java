package com.zennevel.telematics.data;

import io.realm.DynamicRealm;

/**
 * Schema step of version 19. Its changes are not known; it leaves the schema as it is.
 */
class SchemaCleanupMigration implements RealmMigrationStep {
    @Override
    public void migrate(DynamicRealm realm) {
    }

    @Override
    public boolean shouldMigrate(long currentVersion) {
        return currentVersion < 19L;
    }
}
