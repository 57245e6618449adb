/*
 * Wraps a page-number lambda as an RxJava Action1 for subscribe calls.
 */
package com.zennevel.mydriveapp.trips.list

import rx.functions.Action1

class PageNumberCallback(private val onNextPageNumber: (page: Int) -> Unit): Action1<Int> {
    override fun call(pageNumber: Int) {
        onNextPageNumber(pageNumber)
    }
}
