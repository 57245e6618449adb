package com.zennevel.mydriveapp.status;

import rx.Observable;
import rx.functions.Func2;

public interface StatusCheck {

    interface StatusResult {

        boolean isOk();

        // Two results are equal when they come from the same kind of check and share the same outcome
        class StatusResultComparator implements Func2<StatusResult, StatusResult, Boolean> {
            @Override
            public Boolean call(StatusResult a, StatusResult b) {
                // Both arguments must be non-null. Subclasses of one result type count as
                // different kinds.
                return a.getClass() == b.getClass() && a.isOk() == b.isOk();
            }
        }
    }

    Observable<StatusResult> runCheck();
}
