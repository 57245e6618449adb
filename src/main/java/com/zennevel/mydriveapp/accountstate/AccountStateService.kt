/*
 * Reports asynchronously, as an RxJava Single Boolean, whether the active account is suspended.
 */
package com.zennevel.mydriveapp.accountstate

import rx.Single

interface AccountStateService {
  fun isActiveAccountSuspended(): Single<Boolean>
}
