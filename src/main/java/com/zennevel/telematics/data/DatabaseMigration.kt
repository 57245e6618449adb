package com.zennevel.telematics.data

/**
 * A migration step written in Kotlin; VersionMigration runs it as a RealmMigrationStep.
 */
internal interface DatabaseMigration : RealmMigrationStep {
    fun isRequiredFor(version: Long): Boolean

    override fun shouldMigrate(currentVersion: Long) = isRequiredFor(currentVersion)
}
