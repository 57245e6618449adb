/*
 * Exposes a profile event stream plus start, end and destroy hooks.
 */
package com.zennevel.mydriveapp.profile;

import rx.Observable;

interface ProfileEvents {
    Observable<Object> observeEvents();

    void onStart();

    void onEnd();

    void onDestroy();
}
