/*
 * Adapts a ProfileNavigator into an RxJava Action0. When it runs, it restarts the app; the
 * presenter runs it after a profile switch completes.
 */
package com.zennevel.mydriveapp.manageprofiles;

import rx.functions.Action0;

final class CallbackAction implements Action0 {
    private final ProfileNavigator callback;

    private CallbackAction(ProfileNavigator callback) {
        this.callback = callback;
    }

    static Action0 of(ProfileNavigator callback) {
        return new CallbackAction(callback);
    }

    @Override
    public void call() {
        callback.restartApp();
    }
}
