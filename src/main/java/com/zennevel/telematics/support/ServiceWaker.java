package com.zennevel.telematics.support;

import android.content.Context;
import android.content.Intent;

import com.zennevel.telematics.data.UserStore;

import timber.log.Timber;

/**
 * Starts one of the SDK's services, only while a user is logged in.
 */
public final class ServiceWaker {

    private ServiceWaker() {
    }

    public static void wakeService(Context context, Class<?> service, UserStore userStore) {
        if (userStore.isLoggedIn()) {
            context.startService(new Intent(context, service));
        } else {
            Timber.d("No user logged in, %s not woken", service.getSimpleName());
        }
    }
}
