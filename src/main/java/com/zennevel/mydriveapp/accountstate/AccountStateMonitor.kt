package com.zennevel.mydriveapp.accountstate

import rx.Observable

/**
 * Tells when the account state is to be checked: at once, then on each message of the channel.
 */
class AccountStateMonitor(private val channel: AccountStateChannel) {

    fun checks(): Observable<Any> = channel.observe().map<Any> { it }.startWith(Unit)
}
