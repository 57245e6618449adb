/*
 * Contract for getting status check results as an observable stream.
 */
package com.zennevel.mydriveapp.status;

import rx.Observable;

public interface StatusChecker {
    Observable<StatusCheck.StatusResult> checkStatus();
}
