/*
 * Adapts a Kotlin lambda to RxJava's Action1, passing each call's argument straight through.
 */
package com.zennevel.mydriveapp.trips

import rx.functions.Action1

internal class ActionWrapper(private val function: (Any?) -> Unit) : Action1<Any> {
    override fun call(o: Any?) = function(o)
}
