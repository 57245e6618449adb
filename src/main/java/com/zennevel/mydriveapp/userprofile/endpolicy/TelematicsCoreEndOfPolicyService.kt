/*
 * Implements the policy service on top of DriveSdk policy keys, wrapping its direct calls in
 * RxJava types.
 */
package com.zennevel.mydriveapp.userprofile.endpolicy

import com.zennevel.sdk.DriveSdk
import io.reactivex.Completable
import io.reactivex.Observable

class TelematicsCoreEndOfPolicyService: EndOfPolicyService {
    override fun getEndPolicyIds(): Observable<List<String>> {
        // Keys are read when this method is called, not on subscription. A null result gives an
        // Observable that completes with no items; otherwise the whole list is emitted once, as
        // one item, before completion.
        return DriveSdk.getPolicyKeys()?.let {
            Observable.create<List<String>> { emitter ->
                emitter.onNext(it)
                emitter.onComplete()
            }
        } ?: Observable.empty()
    }

    override fun clearEndPolicyId(contractId: String): Completable {
        DriveSdk.removePolicyKey(contractId)
        return Completable.fromAction {
            DriveSdk.removePolicyKey(contractId)
        }
    }
}
