/*
 * Runs a status check on the IO scheduler and delivers its results on the Android main thread.
 * When the check emits nothing, it emits the AlwaysEnabledStatus value instead.
 */
package com.zennevel.mydriveapp.status;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ScheduledStatusChecker implements StatusChecker {

    private final StatusCheck check;

    ScheduledStatusChecker(StatusCheck check) {
        this.check = check;
    }

    @Override
    public Observable<StatusCheck.StatusResult> checkStatus() {
        return check.runCheck()
                .defaultIfEmpty(AlwaysEnabledStatus.enabled())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
