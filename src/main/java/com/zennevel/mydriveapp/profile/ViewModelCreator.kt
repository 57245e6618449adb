/*
 * Contract for producing a widget view model asynchronously as an RxJava Observable.
 */
package com.zennevel.mydriveapp.profile

import rx.Observable

interface ViewModelCreator {
    fun createViewModel(): Observable<WidgetViewModel>
}
