package com.zennevel.mydriveapp.profile

import rx.functions.Action0

// Lets a Kotlin function be passed where RxJava expects an Action0.
internal class Action0Adapter(private val function: () -> Unit) : Action0 {
    /**
     * Runs the wrapped function every time RxJava invokes this action.
     */
    override fun call() {
        function()
    }
}
