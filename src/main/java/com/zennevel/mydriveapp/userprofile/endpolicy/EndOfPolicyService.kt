/*
 * Declares how policy id strings are read as a stream and how one id is cleared.
 */
package com.zennevel.mydriveapp.userprofile.endpolicy

import io.reactivex.Completable
import io.reactivex.Observable

interface EndOfPolicyService {
    fun getEndPolicyIds(): Observable<List<String>>
    fun clearEndPolicyId(contractId: String): Completable
}
