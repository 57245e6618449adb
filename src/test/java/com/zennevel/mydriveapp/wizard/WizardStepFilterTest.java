package com.zennevel.mydriveapp.wizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.zennevel.mydriveapp.wizard.ready.ReadyModel;
import com.zennevel.mydriveapp.wizard.requestbluetooth.BluetoothRequestStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WizardStepFilterTest {

    @Test
    public void bluetoothStepIsSkippedOnlyWhileBluetoothIsOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        WizardStep bluetooth = new BluetoothRequestStep("wizard_request_bluetooth_screen", "t", "d", "b");
        WizardStepFilter filter = new WizardStepFilter(adapter, false);

        adapter.disable();
        assertFalse(filter.shouldSkip(bluetooth));
        adapter.enable();
        assertTrue(filter.shouldSkip(bluetooth));
        assertFalse(filter.shouldSkip(new ReadyModel("wizard_ready_screen", "t", "d", "b")));
        // without an adapter the device setting decides
        assertTrue(new WizardStepFilter(null, true).shouldSkip(bluetooth));
        assertFalse(new WizardStepFilter(null, false).shouldSkip(bluetooth));
    }
}
