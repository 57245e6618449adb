/*
 * Source of status results pushed over time as an RxJava observable.
 */
package com.zennevel.mydriveapp.status;

import rx.Observable;

public interface StatusProvider {

    Observable<StatusCheck.StatusResult> observeStatus();
}
