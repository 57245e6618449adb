/*
 * Builds the status-check screen: a toolbar presenter plus one presenter for each status row
 * (Bluetooth, GPS, mobile data, phone battery and tag battery). onCreate wires each row presenter
 * from its row view under a shared root. All rows share one translations object and one logger.
 * GPS and data also share a settings navigator, and the phone battery row uses a DailyCheckStore.
 * onResume refreshes the toolbar and starts the five rows, and onPause stops them in reverse order
 * before calling super. The options menu adds an emergency item whose click opens the emergency
 * contacts screen.
 */
package com.zennevel.mydriveapp.status;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.AutostartTranslations;
import com.zennevel.config.StatusCheckScreenSettings;
import com.zennevel.config.StatusCheckScreenTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.emergency.EmergencyFeatures;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.settings.BatteryLevelDialog;
import com.zennevel.mydriveapp.settings.BatteryLevelSources;
import com.zennevel.mydriveapp.settings.InfoDialog;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothAdapterProvider;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothEnabler;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusDisplayer;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusPresenter;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusProvider;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusReceiver;
import com.zennevel.mydriveapp.status.gps.GpsCombinedStatusProvider;
import com.zennevel.mydriveapp.status.gps.GpsProviderChecker;
import com.zennevel.mydriveapp.status.gps.GpsStatusDisplayer;
import com.zennevel.mydriveapp.status.gps.GpsStatusPresenter;
import com.zennevel.mydriveapp.status.gps.GpsStatusReceiver;
import com.zennevel.mydriveapp.status.gps.PermissionChecker;
import com.zennevel.mydriveapp.status.gps.PermissionRequester;
import com.zennevel.mydriveapp.status.mobiledata.ConnectivityProvider;
import com.zennevel.mydriveapp.status.mobiledata.DataStatusDisplayer;
import com.zennevel.mydriveapp.status.mobiledata.DataStatusPresenter;
import com.zennevel.mydriveapp.status.mobiledata.MobileDataStatusChecker;
import com.zennevel.mydriveapp.status.mobiledata.MobileDataStatusMonitor;
import com.zennevel.mydriveapp.status.phonebattery.BatteryLevelReader;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryChecker;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryMonitor;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryPresenter;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryStatusDisplayer;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryLevelService;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusChecker;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusDisplayer;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusPresenter;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.LocaleSettings;

public class StatusActivity extends AbstractUserProfileActivity {

    /**
     * All presenter fields are assigned in onCreate and used in onResume and onPause, which
     * Android calls only after onCreate has finished.
     */
    private StatusPresenter toolbarStatus;
    private BluetoothStatusPresenter bluetoothStatus;
    private GpsStatusPresenter gpsStatus;
    private DataStatusPresenter dataStatus;
    private PhoneBatteryPresenter phoneBatteryStatus;
    private TagBatteryStatusPresenter tagBatteryStatus;

    /**
     * Kept as a field because the menu click handler, created later in onCreateOptionsMenu, opens
     * it.
     */
    private EmergencyController emergencyScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must contain status_check_items and each row id looked up below. Otherwise
        // findViewById returns null and a presenter receives a null view.
        setContentView(R.layout.activity_app_status);

        // Every row view is looked up under this root, and the toolbar presenter binds its header
        // title and footer from it too.
        View statusCheckRootView = findViewById(R.id.status_check_items);

        // One store is shared by the phone battery checker, monitor and presenter, so all three
        // read and write through the same preferences-backed store.
        DailyCheckStore dailyCheckStore = new DailyCheckPreferences(this);
        // Shared by the GPS and mobile data presenters.
        SettingsNavigator settingsNavigator = new SettingsNavigator(this);

        emergencyScreen = new EmergencyController(this);

        // One logger instance is passed to all five row presenters.
        DefaultAppLogger logger = new DefaultAppLogger();
        StatusCheckScreenTranslations statusText = new StatusCheckScreenTranslations(this);

        // The toolbar presenter has no start or stop calls. It is only refreshed in onResume.
        toolbarStatus = createStatusPresenter(statusCheckRootView, statusText);
        bluetoothStatus = createBluetoothPresenter(
                statusCheckRootView.findViewById(R.id.status_bluetooth_item),
                statusText,
                logger);
        gpsStatus = createGpsPresenter(
                statusCheckRootView.findViewById(R.id.status_gps_item),
                settingsNavigator,
                statusText,
                logger);
        dataStatus = createDataPresenter(
                statusCheckRootView.findViewById(R.id.status_data_item),
                settingsNavigator,
                statusText,
                logger);
        phoneBatteryStatus = createPhoneBatteryPresenter(
                statusCheckRootView.findViewById(R.id.status_phone_battery_item),
                statusText,
                dailyCheckStore,
                logger);
        tagBatteryStatus = createTagBatteryPresenter(
                statusCheckRootView.findViewById(R.id.status_tag_battery_item),
                statusText,
                new StatusCheckScreenSettings(this),
                new AndroidLocaleProvider(this),
                logger);
    }

    /**
     * Builds the toolbar and header presenter. The tracker reports the screen view through the
     * application's analytics manager, and the navigator handles up navigation.
     */
    private StatusPresenter createStatusPresenter(View root, StatusCheckScreenTranslations statusText) {
        ToolbarDisplayer toolbar = new ToolbarDisplayer(this);
        StatusDisplayer statusDisplayer = new StatusDisplayer(statusText, toolbar, root);
        StatusScreenTracker tracker = new StatusScreenTracker(getMyDriveApp().getAnalyticsManager(), getResources());
        return new StatusPresenter(statusDisplayer, new StatusNavigator(this), tracker);
    }

    private BluetoothStatusPresenter createBluetoothPresenter(
            View statusItemView,
            StatusCheckScreenTranslations statusText,
            AppLogger logger) {

        BluetoothStatusDisplayer displayer = new BluetoothStatusDisplayer(statusText, statusItemView);
        // One adapter provider is shared by the status provider and the enabler, so both work from
        // the same adapter source.
        BluetoothAdapterProvider adapterProvider = new BluetoothAdapterProvider();
        BluetoothStatusProvider statusProvider = new BluetoothStatusProvider(adapterProvider);

        // Wrapping runs the Bluetooth check on the IO scheduler and delivers its result on the
        // main thread.
        ScheduledStatusChecker statusChecker = new ScheduledStatusChecker(statusProvider);
        // The receiver is bound to this activity.
        BluetoothStatusReceiver statusReceiver = new BluetoothStatusReceiver(this);
        BluetoothEnabler bluetoothEnabler = new BluetoothEnabler(adapterProvider);

        return new BluetoothStatusPresenter(
                displayer,
                statusChecker,
                statusReceiver,
                bluetoothEnabler,
                logger);
    }

    private GpsStatusPresenter createGpsPresenter(View statusItemView,
                                                  SettingsNavigator settingsNavigator,
                                                  StatusCheckScreenTranslations statusText,
                                                  AppLogger logger) {

        GpsStatusDisplayer displayer = new GpsStatusDisplayer(statusText, statusItemView);

        // The same GPS provider checker feeds both the combined status provider and the status
        // receiver.
        GpsProviderChecker gpsChecker = new GpsProviderChecker(this);
        PermissionChecker permissionChecker = new PermissionChecker(this);

        // Built from both the provider checker and the permission checker, so the GPS row's status
        // depends on each of them.
        GpsCombinedStatusProvider statusProvider =
                new GpsCombinedStatusProvider(gpsChecker, permissionChecker);

        ScheduledStatusChecker statusChecker = new ScheduledStatusChecker(statusProvider);
        GpsStatusReceiver statusReceiver = new GpsStatusReceiver(this, gpsChecker);
        // Permission requests go through this activity.
        PermissionRequester permissionRequester = new PermissionRequester(this);

        return new GpsStatusPresenter(
                displayer,
                statusChecker,
                statusReceiver,
                settingsNavigator,
                permissionRequester,
                logger);
    }

    private DataStatusPresenter createDataPresenter(View statusItemView,
                                                    SettingsNavigator settingsNavigator,
                                                    StatusCheckScreenTranslations statusText,
                                                    AppLogger logger) {

        DataStatusDisplayer displayer = new DataStatusDisplayer(statusText, statusItemView);

        // One connectivity provider is shared by the data status checker and the data status
        // monitor.
        ConnectivityProvider connectivityProvider = new ConnectivityProvider(this);
        MobileDataStatusChecker statusProvider = new MobileDataStatusChecker(connectivityProvider);

        ScheduledStatusChecker statusChecker = new ScheduledStatusChecker(statusProvider);
        MobileDataStatusMonitor dataStatusMonitor =
                new MobileDataStatusMonitor(this, connectivityProvider);

        return new DataStatusPresenter(
                displayer,
                statusChecker,
                dataStatusMonitor,
                settingsNavigator,
                logger
        );

    }

    /**
     * Unlike the other rows, the phone battery row also gets a battery-level dialog, an info
     * dialog and the shared DailyCheckStore.
     */
    private PhoneBatteryPresenter createPhoneBatteryPresenter(View statusItemView,
                                                              StatusCheckScreenTranslations statusText,
                                                              DailyCheckStore dailyCheckStore,
                                                              AppLogger logger) {

        PhoneBatteryStatusDisplayer displayer = new PhoneBatteryStatusDisplayer(statusText, statusItemView);

        // One reader is shared by the battery checker and the battery monitor.
        BatteryLevelReader batteryLevelReader = new BatteryLevelReader(this);
        PhoneBatteryChecker statusProvider =
                new PhoneBatteryChecker(batteryLevelReader, dailyCheckStore);
        // The resource-backed level list is handed to the BatteryLevelDialog.
        BatteryLevelSources.ResourceBatteryLevels batteryLevels = new BatteryLevelSources.ResourceBatteryLevels(this);
        // The same autostart translations feed both the battery-level dialog and the info dialog.
        AutostartTranslations autostartTranslations = new AutostartTranslations(this);

        // Wrapping moves the battery check onto the IO scheduler and delivers its result on the
        // main thread.
        ScheduledStatusChecker statusChecker = new ScheduledStatusChecker(statusProvider);
        PhoneBatteryMonitor statusMonitor =
                new PhoneBatteryMonitor(this, batteryLevelReader, dailyCheckStore);

        return new PhoneBatteryPresenter(
                displayer,
                new BatteryLevelDialog(this, batteryLevels, autostartTranslations),
                new InfoDialog(this, autostartTranslations),
                statusChecker,
                statusMonitor,
                dailyCheckStore,
                logger
        );

    }

    /**
     * The tag battery row is the only one that takes screen settings and locale settings, which go
     * to its displayer.
     */
    private TagBatteryStatusPresenter createTagBatteryPresenter(View statusItemView,
                                                                StatusCheckScreenTranslations statusText,
                                                                StatusCheckScreenSettings statusSettings,
                                                                LocaleSettings localeSettings,
                                                                AppLogger logger) {

        TagBatteryStatusDisplayer displayer = new TagBatteryStatusDisplayer(
                statusText,
                statusSettings,
                statusItemView,
                localeSettings
        );

        // This single connection goes to the profile repository and the level service.
        ConnectionApi bluetoothProvider = getMyDriveApp().createBluetoothManager().getConnectionApi();

        // The translated car names are backed by the application context, not this activity.
        ProfileRepository userProfileStore = ProfileRepositoryImpl.create(
                new CarNames.CarNameHolder.TranslatedCarNames(getApplicationContext()),
                bluetoothProvider);

        TagBatteryLevelService batteryLevelProvider = new TagBatteryLevelService(
                this,
                userProfileStore,
                bluetoothProvider
        );

        // The tag battery checker reads levels only through the service built above.
        TagBatteryStatusChecker statusChecker = new TagBatteryStatusChecker(
                batteryLevelProvider
        );

        // The presenter gets the profile repository directly as well as the scheduled checker, so
        // it shares that repository with the level service.
        return new TagBatteryStatusPresenter(
                displayer,
                userProfileStore,
                new ScheduledStatusChecker(statusChecker),
                logger
        );

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Wraps the Menu that Android passes in, and the controller inflates the emergency menu
        // into it.
        EmergencyMenuController menuController = new EmergencyMenuController(this, menu);
        EmergencyFeatures.SettingsEmergencyFlag emergencyFlag =
                new EmergencyFeatures.SettingsEmergencyFlag(this);

        // The click lambda calls openEmergencyContacts, which needs emergencyScreen from onCreate.
        EmergencyMenuPresenter menuPresenter = new EmergencyMenuPresenter(
                menuController,
                emergencyFlag,
                () -> openEmergencyContacts()
        );
        // Inflates, sets visibility from the settings emergency flag, and attaches the click, in
        // that order.
        menuPresenter.setUp();

        // Returning true tells Android to display the menu.
        return true;

    }

    /**
     * Opens the emergency contacts screen through the EmergencyController created in onCreate.
     */
    private void openEmergencyContacts() {

        emergencyScreen.open();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every return to the foreground. The toolbar is refreshed, then each row
        // presenter starts, with Bluetooth first and tag battery last.
        toolbarStatus.refresh();
        bluetoothStatus.start();
        gpsStatus.start();
        dataStatus.start();
        phoneBatteryStatus.start();
        tagBatteryStatus.start();
    }

    @Override
    protected void onPause() {

        // Rows stop in the reverse of their start order, and all of them stop before super.onPause
        // runs.
        tagBatteryStatus.stop();
        phoneBatteryStatus.stop();
        dataStatus.stop();
        gpsStatus.stop();
        bluetoothStatus.stop();

        super.onPause();
    }
}
