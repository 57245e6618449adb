package com.zennevel.mydriveapp.accountstate

import rx.functions.Action1

/**
 * Adapter to transform an object callback in a Action1 type.
 */
internal class ObjectCallbackAdapter(private val callback: (t: Any) -> Unit) : Action1<Any> {
    /**
     * Forwards each item to the callback unchanged, so Rx code can use it.
     */
    override fun call(t: Any) {
        callback(t)
    }
}
