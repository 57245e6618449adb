/*
 * Contract for one update step, returned as a Completable that the caller subscribes to.
 */
package com.zennevel.mydriveapp.update

import io.reactivex.Completable

interface UpdateMigrator {
    fun migrate(): Completable
}
