/*
 * Static helpers that apply settings choices. Each one writes a value to DriveSdk or the
 * preferences, and most also report the new value through the application's analytics manager. The
 * class also checks GPS availability and runs the logout path, which resets the app and hands
 * navigation to a router. The private constructor prevents instances.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;
import android.location.LocationManager;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouter;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.PreferencesHelper;
import com.zennevel.sdk.DriveSdk;

public final class SettingsOptions {
    private SettingsOptions() {
    }

    /**
     * Maps a list item id to one option. Ids 208, 209 and 205 update the SDK and send analytics,
     * and 210 only stores the analytics preference. Any other id is only logged and changes
     * nothing.
     */
    public static void setOption(MyDriveApplication app, int id, boolean active) {
        switch (id) {
            case 208:
                DriveSdk.setWifiOnly(active);
                app.getAnalyticsManager().sendWifiOnly(active);
                break;
            case 209:
                DriveSdk.setNotificationsMuted(active);
                app.getAnalyticsManager().sendMutedNotifications(active);
                break;
            case 210:
                PreferencesHelper.setBoolean(app, "analytics_accept", active);
                break;
            case 205:
                DriveSdk.setAutostart(active);
                app.getAnalyticsManager().sendAutoStartSelection(active);
                break;
            default:
                new DefaultAppLogger().info("setOption not managed for MyDriveListItem intent %d", id);
        }
    }

    /**
     * Reports only whether the GPS provider is enabled; other location providers are not checked.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        assert locationManager != null;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * true selects distance in miles, and the same flag is sent to analytics.
     */
    static void applyBoolOption(MyDriveApplication app, boolean active) {
        DriveSdk.setDistanceInMiles(active);
        app.getAnalyticsManager().sendUnitSelection(active);
    }

    /**
     * The argument is the level itself, not a list position. Analytics receives the value read
     * back from the SDK after the set, so it reports whatever the SDK stored.
     */
    public static void applyIntOption(MyDriveApplication app, int id) {
        DriveSdk.setMinBatteryLevel(id);
        app.getAnalyticsManager().sendAutoStartBattery(DriveSdk.getMinBatteryLevel());
    }

    /**
     * The steps run in order. The logout event is sent with the settings screen name,
     * resetAndStartWizard runs, and then the router chooses the next destination from the home
     * activity.
     */
    public static void openSettingsScreen(MyDriveApplication app,
            HomeActivity context,
            UnauthorisedRouter decisions) {
        app.getAnalyticsManager().sendLogout(context.getString(R.string.analytics_screen_settings));
        app.resetAndStartWizard();
        decisions.gotoNext(context);
    }
}
