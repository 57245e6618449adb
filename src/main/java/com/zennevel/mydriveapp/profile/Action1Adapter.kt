package com.zennevel.mydriveapp.profile

import rx.functions.Action1

// Lets a Kotlin function be passed where RxJava expects an Action1.
internal class Action1Adapter(private val function: (Any?) -> Unit) : Action1<Any?> {
    /**
     * Hands the emitted value, which may be null, straight to the wrapped function.
     */
    override fun call(t: Any?) {
        function(t)
    }
}
