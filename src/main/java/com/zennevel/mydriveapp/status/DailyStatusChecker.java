/*
 * Builds and runs a one-shot check of device status and posts an alert notification for failing
 * checks. The factories choose what is checked. create wires only the Bluetooth provider.
 * createWithLocation and createFull both wire GPS, mobile data, phone battery and tag battery
 * checks into a StatusCheckGroup subclass. runDailyCheck subscribes to the merged result stream
 * and keeps only failing results. For each one it consults the suppression check and the
 * notification setting before telling the listener. An error from any check ends the stream and is
 * sent to the logger instead.
 */
package com.zennevel.mydriveapp.status;

import android.content.Context;

import com.zennevel.config.ApplicationTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.settings.SettingsSource;
import com.zennevel.mydriveapp.settings.SettingsReaders;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothAdapterProvider;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusProvider;
import com.zennevel.mydriveapp.status.gps.GpsProviderChecker;
import com.zennevel.mydriveapp.status.gps.GpsStatusProviderBase;
import com.zennevel.mydriveapp.status.gps.PermissionChecker;
import com.zennevel.mydriveapp.status.mobiledata.ConnectivityProvider;
import com.zennevel.mydriveapp.status.mobiledata.MobileDataStatusChecker;
import com.zennevel.mydriveapp.status.phonebattery.BatteryLevelReader;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryChecker;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryLevelService;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusChecker;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

public class DailyStatusChecker implements StatusCheckerRunner {

    /**
     * Any StatusCheck works here, either a single provider or a StatusCheckGroup that merges
     * several.
     */
    private final StatusCheck statusCheck;
    /**
     * Consulted for each failing result. While it reports suppressed, no alert is posted.
     */
    private final SuppressionCheck suppressionCheck;
    /**
     * Told through onClick to post the alert. Every factory passes a StatusNotifier.
     */
    private final StatusListener notifier;
    /**
     * The user setting is read for each failing result. With status-check notifications turned
     * off, nothing is posted.
     */
    private final SettingsSource checkSettings;

    private final AppLogger errorLogger;

    /**
     * Wires a checker whose only check is the Bluetooth adapter status. The other collaborators
     * match the other factories.
     */
    public static DailyStatusChecker create(Context context) {

        BluetoothStatusProvider bluetoothCheck = createBluetoothCheck();
        SettingsSource checkSettings = new SettingsReaders.PreferenceSettings(context);
        ApplicationTranslations statusInfo = new ApplicationTranslations(context);

        return new DailyStatusChecker(
                bluetoothCheck,
                new NetworkAvailabilityCheck(),
                new StatusNotifier(context, statusInfo),
                checkSettings,
                new DefaultAppLogger());
    }

    private static BluetoothStatusProvider createBluetoothCheck() {
        return new BluetoothStatusProvider(new BluetoothAdapterProvider());
    }

    /**
     * Builds the same four checks as createFull, sharing one DailyCheckPreferences with the phone
     * battery check. It differs only in grouping them as ExtendedStatusChecks.
     */
    public static DailyStatusChecker createWithLocation(Context context) {

        GpsStatusProviderBase gpsCheck = createGpsCheck(context);
        MobileDataStatusChecker dataCheck = createDataCheck(context);

        DailyCheckStore dailyCheckStore = createPreferences(context);
        PhoneBatteryChecker batteryCheck = createPhoneBatteryCheck(context, dailyCheckStore);

        TagBatteryStatusChecker tagBatteryCheck = createTagBatteryCheck(context);
        ExtendedStatusChecks statusChecks = new ExtendedStatusChecks(gpsCheck, dataCheck, batteryCheck, tagBatteryCheck);

        ApplicationTranslations statusInfo = new ApplicationTranslations(context);

        return new DailyStatusChecker(
                statusChecks,
                new NetworkAvailabilityCheck(),
                new StatusNotifier(context, statusInfo),
                new SettingsReaders.PreferenceSettings(context),
                new DefaultAppLogger());
    }

    /**
     * Same wiring as createWithLocation, but the four checks are grouped as AllStatusChecks.
     */
    public static DailyStatusChecker createFull(Context context) {

        GpsStatusProviderBase gpsCheck = createGpsCheck(context);
        MobileDataStatusChecker dataCheck = createDataCheck(context);
        DailyCheckStore dailyCheckStore = createPreferences(context);
        PhoneBatteryChecker batteryCheck = createPhoneBatteryCheck(context, dailyCheckStore);
        TagBatteryStatusChecker tagBatteryCheck = createTagBatteryCheck(context);
        AllStatusChecks allChecks = new AllStatusChecks(gpsCheck, dataCheck, batteryCheck, tagBatteryCheck);
        SettingsSource checkSettings = new SettingsReaders.PreferenceSettings(context);
        ApplicationTranslations statusInfo = new ApplicationTranslations(context);

        return new DailyStatusChecker(
                allChecks,
                new NetworkAvailabilityCheck(),
                new StatusNotifier(context, statusInfo),
                checkSettings,
                new DefaultAppLogger());
    }

    /**
     * Both the GPS provider checker and the permission checker are bound to the given context.
     */
    private static GpsStatusProviderBase createGpsCheck(Context context) {
        return new GpsStatusProviderBase(
                new GpsProviderChecker(context),
                new PermissionChecker(context));
    }

    private static MobileDataStatusChecker createDataCheck(Context context) {
        return new MobileDataStatusChecker(new ConnectivityProvider(context));
    }

    private static DailyCheckStore createPreferences(Context context) {
        return new DailyCheckPreferences(context);
    }

    /**
     * The store passed in is the DailyCheckPreferences created by the calling factory.
     */
    private static PhoneBatteryChecker createPhoneBatteryCheck(Context context,
                                                               DailyCheckStore dailyCheckStore) {
        return new PhoneBatteryChecker(new BatteryLevelReader(context), dailyCheckStore);
    }

    /**
     * The application context must be a MyDriveApplication. One connection from its Bluetooth
     * manager backs both the profile repository and the tag battery level service.
     */
    private static TagBatteryStatusChecker createTagBatteryCheck(Context context) {

        ConnectionApi bluetoothProvider = ((MyDriveApplication) context
                .getApplicationContext())
                .createBluetoothManager()
                .getConnectionApi();

        ProfileRepository userProfile = ProfileRepositoryImpl.create(
                new CarNames.CarNameHolder.TranslatedCarNames(context.getApplicationContext()),
                bluetoothProvider);

        TagBatteryLevelService batteryLevelProvider = new TagBatteryLevelService(
                context,
                userProfile,
                bluetoothProvider
        );

        return new TagBatteryStatusChecker(batteryLevelProvider);
    }

    /**
     * Takes every collaborator directly. The static factories above call it with Android-backed
     * parts.
     */
    public DailyStatusChecker(StatusCheck statusCheck,
                              SuppressionCheck suppressionCheck,
                              StatusListener notifier,
                              SettingsSource checkSettings,
                              AppLogger errorLogger) {
        this.statusCheck = statusCheck;
        this.suppressionCheck = suppressionCheck;
        this.notifier = notifier;
        this.checkSettings = checkSettings;
        this.errorLogger = errorLogger;
    }

    /**
     * No scheduler is applied here, so subscription starts on the calling thread. The Subscription
     * returned by subscribe is not kept.
     */
    public void runDailyCheck() {

        // Only failing results pass the filter. When none fail, defaultIfEmpty emits one
        // AlwaysEnabledStatus value so the subscriber still receives something. Example: GPS and
        // data failing gives two calls to notifyIfUnhealthy. StatusNotifier posts under one fixed
        // id, so the second notification replaces the first.
        statusCheck.runCheck()
                .filter(statusResult -> !statusResult.isOk())
                .defaultIfEmpty(AlwaysEnabledStatus.enabled())
                .subscribe(
                        statusResult -> notifyIfUnhealthy(statusResult),
                        throwable -> logError(throwable)
                );
    }

    /**
     * Posts only when all three hold: the result failed, alerts are not suppressed, and
     * status-check notifications are enabled. The isOk test here also screens the value emitted
     * for an empty stream.
     */
    private void notifyIfUnhealthy(StatusCheck.StatusResult statusResult) {

        // Short-circuit && means the suppression and settings lookups run only for failing
        // results.
        if (!statusResult.isOk()
                && !suppressionCheck.isSuppressed()
                && checkSettings.areStatusCheckNotificationsEnabled()) {
            notifier.onClick();
        }
    }

    /**
     * Receives the error that terminates the stream. No results after it are delivered.
     */
    private void logError(Throwable throwable) {
        errorLogger.error(throwable, "Error running daily status check");
    }
}
