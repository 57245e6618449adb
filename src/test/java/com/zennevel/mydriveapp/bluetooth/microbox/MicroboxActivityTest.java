package com.zennevel.mydriveapp.bluetooth.microbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.Device;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;

import it.elvotia.android.microboxlib.MicroboxLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MicroboxActivityTest {

    @Test
    public void atStartTheUnlicensedTagLibraryStaysOffAndTheAppSeesNoTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field library = MicroboxLibrary.class.getDeclaredField("instance");
        library.setAccessible(true);
        library.set(null, null);
        new MicroboxActivity().init(app);
        assertFalse(MicroboxLibrary.getInstance().isConfigured());
        assertNull(shadowOf(app).getNextStartedService());
        ConnectionApi api = MyDriveBluetoothManager.getTagBinder();
        assertEquals(ConnectionState.NOT_CONNECTED, api.observeConnectionState().toBlocking().first());
        assertEquals(Device.PairingStatus.NOT_PAIRED, api.observeDevice("4711").toBlocking().first().getPairingState());
        assertFalse(api.isConnected());
    }

    @Test
    public void eachTagSeenIsAddedToTheSavedTagList() {
        Application app = RuntimeEnvironment.getApplication();
        TagListRegistry registry = new TagListRegistry(app);
        registry.addTag("AA:BB:CC:DD:EE:01");
        registry.addTag("AA:BB:CC:DD:EE:02");
        assertEquals(2, app.getSharedPreferences("MYDRIVE_APP_PREFS", 0).getStringSet("tag_list", Collections.emptySet()).size());
    }
}
