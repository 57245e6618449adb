/*
 * When the stored version is outdated, records the new version code, then returns one Completable
 * that runs every registered migration.
 */
package com.zennevel.mydriveapp.update

import io.reactivex.Completable

class UpdateHandler(private val outDatedProvider: VersionOutDatedProvider,
                    private val updateMigraters: List<UpdateMigrator>) {

    fun handleUpdate(): Completable {
        return if (outDatedProvider.isOutdated()) {
            outDatedProvider.updateVersionCode()
            createMigrations()
        } else {
            Completable.complete()
        }
    }

    /**
     * mergeWith subscribes to all migrators concurrently, not one after another, so migrators must
     * not depend on each other's order. An empty list yields a Completable that completes at once.
     */
    private fun createMigrations(): Completable {
        var migrations = Completable.complete()
        updateMigraters.forEach { migrator ->
            migrations = migrations.mergeWith(migrator.migrate())
        }
        return migrations
    }

}
