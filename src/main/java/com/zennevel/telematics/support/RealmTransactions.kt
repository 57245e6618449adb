package com.zennevel.telematics.support

import io.realm.Realm

/**
 * Runs the blocks in one transaction of the given realm and closes it afterwards.
 */
object RealmTransactions {
    @JvmStatic
    fun execute(realm: Realm, vararg blocks: (Realm) -> Unit) {
        realm.use { it.executeTransaction { r -> blocks.forEach { block -> block(r) } } }
    }
}

/**
 * Runs the block in one transaction and closes the realm afterwards.
 */
fun Realm.executeTransaction(block: (Realm) -> Unit) = RealmTransactions.execute(this, block)
