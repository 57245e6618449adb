/*
 * Runs every member check and merges their results into one stream. An empty group completes
 * without emitting anything.
 */
package com.zennevel.mydriveapp.status;

import rx.Observable;

public class StatusCheckGroup implements StatusCheck {

    private final StatusCheck[] checks;

    public StatusCheckGroup(StatusCheck... checks) {
        this.checks = checks;
    }

    @Override
    public Observable<StatusResult> runCheck() {
        return Observable.from(checks)
                .flatMap(StatusCheck::runCheck);
    }
}
