package com.zennevel.mydriveapp.accountstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import rx.Emitter
import rx.Observable

/**
 * The SDK's local broadcast after it has woken its services (on a new connection or its alarm),
 * when server commands such as a suspension may have come in.
 */
class AccountStateChannel(context: Context) {

    private val broadcasts = LocalBroadcastManager.getInstance(context)

    fun observe(): Observable<Intent> = Observable.create({ emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(intent)
            }
        }
        broadcasts.registerReceiver(receiver, IntentFilter(SDK_WAKE_ACTION))
        emitter.setCancellation { broadcasts.unregisterReceiver(receiver) }
    }, Emitter.BackpressureMode.LATEST)

    private companion object {
        const val SDK_WAKE_ACTION = "com.zennevel.telematics.core.ServiceWakingReceiver.BOOT_ACTION"
    }
}
