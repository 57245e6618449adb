package com.zennevel.mydriveapp.sdkbridge;

import android.content.Context;

import com.zennevel.mydriveapp.analytics.TokenProvider;
import com.zennevel.sdk.DriveSdk;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the app's TelematicsSdkFacade; the token provider gives the device id.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static TelematicsSdkFacade create(Context context, TokenProvider deviceIdProvider) {
        return new SdkBridge(deviceIdProvider, new NotRecordedTripsCollectorService(
                new TelematicsCoreNotRecordedTripsServiceClient(), DriveSdk::getSubscriptionId,
                Schedulers.io(), AndroidSchedulers.mainThread()));
    }
}
