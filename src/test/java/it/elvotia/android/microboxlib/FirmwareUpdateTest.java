package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.os.Looper;

import it.elvotia.android.microboxlib.ota.service.OtaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> progress = new ArrayList<>();
    private MicroboxServiceV2 service;
    private BluetoothGatt bootloader;
    private BluetoothGattCharacteristic ota;

    /** A connected tag with firmware from the server asks to update; it comes back as its bootloader. */
    private void updateStartsAndTheBootloaderIsFound() throws Exception {
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1, null);
        lib.getListeners().add(new TagFixture.Listener() {
            @Override
            public void onProgress(int p) {
                progress.add(p);
            }
        });
        TagFixture.pair(app, 4711, "AA:BB:CC:DD:EE:01");
        TagFixture tag = new TagFixture("AA:BB:CC:DD:EE:01", 4711, 85, "3.1");
        try (FileWriter fw = new FileWriter(app.getFilesDir() + "/microBoxFw.cyacd")) {
            fw.write("04A611930000\r\n:000010000401020304E2\r\n");
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OtaService.class),
                Robolectric.setupService(OtaService.class).onBind(null));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        service = Robolectric.setupService(MicroboxServiceV2.class);
        service.connectToDeviceAfterScan("AA:BB:CC:DD:EE:01");
        tag.accept();
        TagFixture.await(() -> lib.getConnectedDevice().state == MicroboxDevice.ConnectionState.CONNECTED);

        service.startFirmwareUpdate();
        BluetoothDevice boot = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:0B");
        shadowOf(boot).setName("OTA Bootloader microBox");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(boot, -50, new byte[0]);
        shadowOf(Looper.getMainLooper()).idle();
        bootloader = shadowOf(boot).getBluetoothGatts().get(0);
        ota = TagFixture.c(UUID.fromString("00060001-f8ce-11e4-abf4-0002a5d5c51b"), new byte[0]);
        shadowOf(bootloader).addDiscoverableService(TagFixture.service(UUID.fromString("00060000-f8ce-11e4-abf4-0002a5d5c51b"), ota));
        shadowOf(boot).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The bootloader answers the last command: status 0 and this data. */
    private void answer(int... data) {
        byte[] packet = new byte[data.length + 7];
        packet[0] = 0x01;
        packet[2] = (byte) data.length;
        for (int i = 0; i < data.length; i++)
            packet[4 + i] = (byte) data[i];
        packet[packet.length - 1] = 0x17;
        ota.setValue(packet);
        shadowOf(bootloader).getGattCallback().onCharacteristicChanged(bootloader, ota);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private byte[] written() {
        return shadowOf(bootloader).getLatestWrittenBytes();
    }

    @Test
    public void theServersFirmwareIsWrittenRowByRowToTheTagsBootloader() throws Exception {
        updateStartsAndTheBootloaderIsFound();
        assertArrayEquals(new byte[]{0x01, 0x38, 0, 0, (byte) 0xc7, (byte) 0xff, 0x17}, written());
        answer(0x93, 0x11, 0xa6, 0x04, 0x00, 0x1e, 0x01, 0x01);
        assertEquals(0x32, written()[1]);
        answer(0x00, 0x00, 0xff, 0x00);
        assertArrayEquals(new byte[]{0x39, 7, 0, 0, 0x10, 0, 1, 2, 3, 4}, java.util.Arrays.copyOfRange(written(), 1, 11));
        answer();
        assertEquals(0x3a, written()[1]);
        answer(0xf6);
        assertEquals(0x31, written()[1]);
        answer(0x01);
        assertEquals(0x3b, written()[1]);
        answer();
        assertEquals(List.of(100), progress);
        assertEquals(MicroboxServiceV2.ServiceState.STATE_IDLE, service.state);
        assertFalse(service.firmwareUpdateActive);
    }

    @Test
    public void anotherChipsBootloaderGetsNoFirmware() throws Exception {
        updateStartsAndTheBootloaderIsFound();
        answer(0x94, 0x11, 0xa6, 0x04, 0x00, 0x1e, 0x01, 0x01);
        assertEquals(0x38, written()[1]);
        assertEquals(MicroboxServiceV2.ServiceState.STATE_IDLE, service.state);
    }
}
