package com.zennevel.mydriveapp.status;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.zennevel.mydriveapp.status.bluetooth.BluetoothAdapterProvider;
import com.zennevel.mydriveapp.status.bluetooth.BluetoothStatusProvider;
import com.zennevel.mydriveapp.status.gps.GpsCombinedStatusProvider;
import com.zennevel.mydriveapp.status.gps.GpsProviderChecker;
import com.zennevel.mydriveapp.status.gps.PermissionChecker;
import com.zennevel.mydriveapp.status.mobiledata.ConnectivityProvider;
import com.zennevel.mydriveapp.status.mobiledata.MobileDataStatusChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device checks behind the status rows and the daily check: what counts as failing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusCheckOutcomesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean allOk(StatusCheck check) {
        return check.runCheck().all(StatusCheck.StatusResult::isOk).toBlocking().single();
    }

    @Test
    public void bluetoothGpsAndDataFailWhenOffAndPassWhenOn() {
        StatusCheck bluetooth = new BluetoothStatusProvider(new BluetoothAdapterProvider());
        StatusCheck gps = new GpsCombinedStatusProvider(new GpsProviderChecker(app), new PermissionChecker(app));
        StatusCheck data = new MobileDataStatusChecker(new ConnectivityProvider(app));
        LocationManager location = app.getSystemService(LocationManager.class);

        BluetoothAdapter.getDefaultAdapter().disable();
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(allOk(bluetooth));
        assertFalse(allOk(gps));
        assertFalse(allOk(data));

        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(allOk(bluetooth));
        assertTrue(allOk(gps));

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(allOk(gps));
    }
}
