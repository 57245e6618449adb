package com.zennevel.mydriveapp.injection;

import android.app.Application;
import android.content.Context;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.bluetooth.BluetoothManager2;
import com.zennevel.mydriveapp.bluetooth.ServiceControl;
import com.zennevel.mydriveapp.bluetooth.microbox.MicroBoxServiceController;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;
import com.zennevel.mydriveapp.userprofile.endpolicy.TelematicsCoreEndOfPolicyService;
import com.zennevel.mydriveapp.utils.AppLogger;

/**
 * Application-wide services: analytics, the SDK, the Bluetooth tag and the user profiles.
 */
public class AppModule {

    AnalyticsManager provideAnalyticsManager(Context context, AppLogger logger) {
        return AnalyticsManager.create(context, logger);
    }

    TelematicsSdkFacade provideTelematicsSdkFacade(Application application, FirebaseTokenProvider tokenProvider) {
        return com.zennevel.mydriveapp.sdkbridge.ServiceFactory.create(application, tokenProvider);
    }

    BluetoothManager2 provideBluetoothManager(Application application) {
        return ((MyDriveApplication) application).createBluetoothManager();
    }

    ConnectionApi provideConnectionApi(BluetoothManager2 bluetoothManager) {
        return bluetoothManager.observeConnectionState();
    }

    ProfileRepository provideProfileRepository(CarNameProvider carNames, ConnectionApi connectionApi) {
        return ProfileRepositoryImpl.create(carNames, connectionApi);
    }

    EndOfPolicyService provideEndOfPolicyService() {
        return new TelematicsCoreEndOfPolicyService();
    }

    ServiceControl provideServiceControl(Context context) {
        return new MicroBoxServiceController(context);
    }
}
