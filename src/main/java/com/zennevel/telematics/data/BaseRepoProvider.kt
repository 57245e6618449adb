/*
 * Builds an Rx stream of repository values for one subscription from a disk source and a network
 * source that subclasses supply. The disk emissions come first, then the network ones, with
 * consecutive equal values dropped. A null subscription id gives an error stream with an
 * unauthorized failure instead.
 */
package com.zennevel.telematics.data

import com.zennevel.telematics.client.CallResult
import com.zennevel.telematics.client.NetworkCallException
import java.net.HttpURLConnection
import rx.Observable

internal abstract class BaseRepoProvider<T> {

    fun get(subscriptionId: String?): Observable<T> {
        return if (subscriptionId != null) {
            // Both source observables are built here, but concat subscribes to the network one
            // only after the disk one completes.
            mergeDiskAndNetwork(subscriptionId, fromDisk(subscriptionId), fromNetwork(subscriptionId))
        } else {
            unauthorizedObservableError()
        }
    }

    protected fun mergeDiskAndNetwork(subscriptionId: String?, fromDisk: Observable<T>, fromNetwork: Observable<T>): Observable<T> =
        if (subscriptionId != null) {
            Observable.concat(fromDisk, fromNetwork).distinctUntilChanged()
        } else {
            unauthorizedObservableError()
        }

    private fun unauthorizedObservableError() = Observable.error<T>(
        NetworkCallException.create(
            CallResult.FAILED_UNAUTHORIZED,
            null,
            HttpURLConnection.HTTP_UNAUTHORIZED
        )
    )

    abstract fun fromDisk(subscriptionId: String): Observable<T>

    abstract fun fromNetwork(subscriptionId: String): Observable<T>
}
