/*
 * Declares a source that emits UserProfile values as an Observable.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.profile.UserProfile
import rx.Observable

interface TelematicsCoreScoreService {
    fun scoreObservable(): Observable<UserProfile>
}
