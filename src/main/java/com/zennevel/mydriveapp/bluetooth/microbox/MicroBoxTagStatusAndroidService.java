/*
 * Android started service that builds the tag-monitoring object graph once in onCreate and runs it
 * between onStartCommand and onDestroy. One ConnectionApi from the application's Bluetooth
 * manager, one ProfileRepositoryImpl and one SDK facade are shared by the runners that use them,
 * so they all see the same connection and profile state. The six runners and observers are wrapped
 * in a single LifecycleGroup, which onStartCommand starts and onDestroy stops. This relies on
 * onCreate having run first, which Android does before either callback.
 */
package com.zennevel.mydriveapp.bluetooth.microbox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.bluetooth.Lifecycle;
import com.zennevel.mydriveapp.bluetooth.LifecycleGroup;
import com.zennevel.mydriveapp.bluetooth.TagManager;
import com.zennevel.mydriveapp.bluetooth.microbox.connection.AutoRecordingTagStatusRunner;
import com.zennevel.mydriveapp.bluetooth.microbox.connection.ConnectedTagSource;
import com.zennevel.mydriveapp.bluetooth.microbox.status.TagConnectionNotificationStatusRunner;
import com.zennevel.mydriveapp.bluetooth.microbox.monitor.TagUnrecordedTripsObserver;
import com.zennevel.mydriveapp.bluetooth.microbox.profile.ProfileLookup;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.sdkbridge.ServiceFactory;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.status.DailyCheckPreferences;
import com.zennevel.mydriveapp.status.DailyStatusChecker;
import com.zennevel.mydriveapp.status.phonebattery.BatteryLevelReader;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryLevelService;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusRunner;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.userprofile.TelematicsCoreUserProvider;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class MicroBoxTagStatusAndroidService extends Service {

    /**
     * Assigned only in onCreate; every later callback goes through this group.
     */
    private Lifecycle lifecycle;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only: clients cannot bind and use
        // startService/stopService, as MicroBoxServiceController does.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the app's Application object to be a MyDriveApplication; otherwise it
        // throws ClassCastException.
        MyDriveApplication application = (MyDriveApplication) getApplication();
        TelematicsSdkFacade sdkFacade = ServiceFactory.create(this, new FirebaseTokenProvider(application.getFirebaseInstance()));
        ConnectionApi connectionService = application.createBluetoothManager().getConnectionApi();
        ProfileRepositoryImpl profiles = ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(this), connectionService);
        // Reads connection status and device name from the same ConnectionApi the runners observe,
        // so ConnectedTagSource's seed value agrees with their stream.
        ProfileTagState tagState = new ProfileTagState(connectionService);
        TagBatteryLevelService batteryLevelService = new TagBatteryLevelService(this, profiles, connectionService);

        ConnectedTagSource connectedTagSource = new ConnectedTagSource(profiles, connectionService, tagState);
        // Both scheduler arguments are the main-thread scheduler, and every runner receives the
        // same pair.
        Scheduler subscribeScheduler = AndroidSchedulers.mainThread();
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        DefaultAppLogger logger = new DefaultAppLogger();
        // Gets a TagListRegistry, so any tag ids it adds land in the preferences tag_list set.
        AutoRecordingTagStatusRunner autoRecordingTagStatusRunner = new AutoRecordingTagStatusRunner(connectedTagSource, new TagListRegistry(this), sdkFacade, subscribeScheduler, observeScheduler, logger);
        ProfileLookup profileLookup = new ProfileLookup(profiles);
        TagManager tagManager = new TagManager(connectionService,
                profileLookup,
                sdkFacade,
                subscribeScheduler,
                observeScheduler,
                new BatteryLevelReader(this),
                new DailyCheckPreferences(this),
                logger);
        TagBatteryStatusRunner batteryStatusRunner = new TagBatteryStatusRunner(batteryLevelService, subscribeScheduler, observeScheduler, logger);
        TagConnectionNotificationStatusRunner connectionNofitficationRunner = new TagConnectionNotificationStatusRunner(DailyStatusChecker.createFull(this), connectionService, subscribeScheduler, observeScheduler);
        NotRecordedTripsTagStatusRunner unrecordedTripsRunner = new NotRecordedTripsTagStatusRunner(connectionService, sdkFacade, subscribeScheduler, observeScheduler, logger);
        TagUnrecordedTripsObserver tagUnrecordedTripsObserver = new TagUnrecordedTripsObserver(connectionService, new TelematicsCoreUserProvider(), subscribeScheduler, observeScheduler);
        // The order here is the start order and also the stop order; stop does not reverse it.
        this.lifecycle = new LifecycleGroup(
                autoRecordingTagStatusRunner,
                tagManager,
                batteryStatusRunner,
                connectionNofitficationRunner,
                unrecordedTripsRunner,
                tagUnrecordedTripsObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Can run many times for one instance; the group ignores repeats. With START_STICKY the
        // system may recreate a killed service, running onCreate again and passing a null intent,
        // which is unused here.
        this.lifecycle.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the group before super.onDestroy, so the children stop while the service context
        // is still alive.
        this.lifecycle.stop();
        super.onDestroy();
    }
}
