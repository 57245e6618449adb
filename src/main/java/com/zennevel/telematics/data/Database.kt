/*
 * Contract for a Realm store kept per subscription: opening it, checking migrations, moving data
 * between subscriptions and deleting it.
 */
package com.zennevel.telematics.data

import io.realm.Realm

interface Database {
    fun verifyAndHandleRealmMigration(): DatabaseMigrationCheckResult
    fun getRealm(subscriptionId: String?): Realm
    fun migrateData(currentSubscriptionId: String, newSubscriptionId: String)
    fun deleteAllData(subscriptionId: String)
}
