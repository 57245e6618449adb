/*
 * Hands out Realm databases keyed by subscription id: one shared generic realm that holds User
 * records, plus one realm per subscription. Configurations are built lazily by the config builder
 * and cached in a map, so getRealm, deletion and migration all resolve the same configuration for
 * an id. verifyAndHandleRealmMigration first runs the legacy user migrator, then opens the generic
 * realm and one user's realm; on a migration or file error it deletes data and returns a Failure
 * whose flag is true only when the generic realm failed. create wires the dependencies from a
 * Context.
 */
package com.zennevel.telematics.data

import android.content.Context
import android.preference.PreferenceManager
import com.zennevel.drivekit.user.User
import com.zennevel.telematics.support.LogAdapter
import com.zennevel.telematics.support.Logger
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmFileException
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File

class DatabaseProvider private constructor(
    context: Context,
    private val legacyUserMigrator: LegacyUserMigrator,
    private val realmConfigurationFactory: RealmConfigBuilder,
    private val logger: Logger
) : Database {

    /**
     * Cache of configurations per subscription id; it is cleared or pruned when realm files are
     * deleted, so the next lookup builds a fresh configuration.
     */
    private val realmConfigurations = mutableMapOf<String, RealmConfiguration>()
    private val applicationDirectory: File

    init {
        Realm.init(context)
        // Parent of the cache directory; deleteDatabaseFiles looks for realm files in its "files"
        // subfolder.
        applicationDirectory = context.cacheDir.parentFile
    }

    /**
     * getOrPut builds a configuration only on the first request for an id, and later calls return
     * that same instance.
     */
    private fun getRealmConfigsFor(subscriptionId: String): RealmConfiguration {
        return realmConfigurations
            .getOrPut(subscriptionId) {
            realmConfigurationFactory.buildConfig(subscriptionId)
        }
    }

    override fun verifyAndHandleRealmMigration(): DatabaseMigrationCheckResult {
        legacyUserMigrator.migrate()
        var result: DatabaseMigrationCheckResult = DatabaseMigrationCheckResult.Success()
        var mainRealm: Realm? = null
        try {
            mainRealm = Realm.getInstance(getRealmConfigsFor(GENERIC_SUB_ID))
            // Every user stored in the generic realm except the generic one
            val users =
                mainRealm.copyFromRealm(mainRealm.where(User::class.java).not().equalTo("subscriptionId", GENERIC_SUB_ID).findAll())
            // Only the first user's realm is opened, but a failure there deletes the realm of
            // every listed user.
            result = verifyUserRealmMigrationResult(users, result)
        } catch (e: RealmMigrationNeededException) {
            // When the generic realm itself cannot be opened, all realm files are wiped, not just
            // one user's.
            return doOnGenericRealmFailure(e)
        } catch (e: RealmFileException) {
            return doOnGenericRealmFailure(e)
        } finally {
            // Runs even on the early returns from the catch blocks, so the generic instance is
            // always closed.
            mainRealm?.close()
        }
        return result
    }

    private fun doOnGenericRealmFailure(e: Exception): DatabaseMigrationCheckResult {
        val generic = "Failed to migrate the data. Clearing data for all users!"
        logger.log(generic, e)
        deleteDatabaseFiles()
        // Dropping the cached configurations makes later calls rebuild them for the recreated
        // files.
        realmConfigurations.clear()
        return DatabaseMigrationCheckResult.Failure(true)
    }

    private fun deleteDatabaseFiles() {
        if (applicationDirectory.exists()) {
            val realmFileDir = File(applicationDirectory, "files")
            // Only entries whose name contains no dot are deleted, recursively; any name with an
            // extension is kept.
            realmFileDir.list().filter { !it.contains(".") }.forEach {
                logger.log("Deleting realm file: $it")
                File(realmFileDir, it).deleteRecursively()
            }
        }
    }

    override fun getRealm(subscriptionId: String?): Realm {
        // A null id maps to the generic realm; each call opens an instance the caller has to
        // close.
        val realmConfig = getRealmConfigsFor(subscriptionId ?: GENERIC_SUB_ID)
        return Realm.getInstance(realmConfig)
    }

    /**
     * The subscription's own realm file is deleted first, then its User row is removed from the
     * generic realm.
     */
    override fun deleteAllData(subscriptionId: String) {
        logger.log("Deleting the user data saved in Realm")
        deleteUserDatabase(subscriptionId)
        deleteFromUserDatabase(subscriptionId)
    }

    override fun migrateData(currentSubscriptionId: String, newSubscriptionId: String) {
        logger.log("Migrating current user with sub id: $currentSubscriptionId to new sub id: $newSubscriptionId")
        val userDatabase = getRealm(GENERIC_SUB_ID)
        // Takes the first matching user; [0] throws IndexOutOfBoundsException when no user has the
        // current id.
        val user = userDatabase
            .copyFromRealm(
                userDatabase
                    .where(User::class.java)
                    .equalTo("subscriptionId", currentSubscriptionId)
                    .findAll()
            )[0]
        logger.log("User before migration: $user")
        // The user is a detached copy from copyFromRealm, so it can be changed outside a
        // transaction and survives deleteAllData removing the stored row.
        user.withSubscriptionId(newSubscriptionId)
        deleteAllData(currentSubscriptionId)
        // Writes the copy back under the new id after the old row and realm are gone.
        userDatabase.executeTransaction { it.copyToRealmOrUpdate(user) }
        logger.log("User after migration: $user")
        userDatabase.close()
    }

    private fun verifyUserRealmMigrationResult(users: List<User>, currentResult: DatabaseMigrationCheckResult): DatabaseMigrationCheckResult {
        var result = currentResult
        try {
            // Opening a user's realm triggers its schema migration check
            users.firstOrNull()?.run {
                // Opening and immediately closing the realm is enough to raise the migration or
                // file exception; an empty list skips the check and keeps currentResult.
                Realm.getInstance(getRealmConfigsFor(subscriptionId)).close()
            }
        } catch (e: RealmMigrationNeededException) {
            result = doOnUserRealmMigrationFailure(users, e)
        } catch (e: RealmFileException) {
            result = doOnUserRealmMigrationFailure(users, e)
        }
        return result
    }

    private fun doOnUserRealmMigrationFailure(
        users: List<User>,
        e: Exception
    ): DatabaseMigrationCheckResult.Failure {
        users.forEach { user ->
            realmConfigurations.remove(user.subscriptionId)
            Realm.deleteRealm(getRealmConfigsFor(user.subscriptionId))
            logger.log("Failed to migrate the data. Clearing the database for user: ${user.subscriptionId}", e)
        }
        // false signals that only user realms were cleared, the generic realm being intact.
        return DatabaseMigrationCheckResult.Failure(false)
    }

    private fun deleteUserDatabase(subscriptionId: String) {
        Realm.deleteRealm(getRealmConfigsFor(subscriptionId))
    }

    private fun deleteFromUserDatabase(subscriptionId: String) {
        val realm = getRealm(GENERIC_SUB_ID)
        val result = realm.where(User::class.java).equalTo("subscriptionId", subscriptionId).findAll()
        // deleteAllFromRealm must run inside a write transaction, hence the explicit begin and
        // commit.
        realm.beginTransaction()
        result.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    companion object {
        /**
         * Subscription id of the shared realm holding User records; users with this id are
         * excluded during verification.
         */
        const val GENERIC_SUB_ID = "generic_sub_id"

        @JvmStatic
        fun create(context: Context): DatabaseProvider {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The same settings store is shared by the config builder and the legacy migrator.
            val settingsStore = SharedPreferencesStore(sharedPreferences)
            val defaultSettingsStore = DefaultSettingsStore()
            val realmConfigFactory = RealmConfigBuilder(context.packageName, settingsStore)
            val legacyUserMigrator =
                LegacyUserMigrator(
                    realmConfigFactory,
                    settingsStore,
                    defaultSettingsStore
                )
            val logAdapter = LogAdapter()

            return DatabaseProvider(
                context = context,
                realmConfigurationFactory = realmConfigFactory,
                legacyUserMigrator = legacyUserMigrator,
                logger = logAdapter
            )
        }
    }
}
