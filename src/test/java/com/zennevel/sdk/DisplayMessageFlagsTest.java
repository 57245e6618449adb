package com.zennevel.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The display-message flags the splash seeds from resources reach the SDK's message types one by one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayMessageFlagsTest {

    @Test
    public void eachFlagTurnsOffOnlyItsOwnMessageType() {
        DriveSdk.initialize(RuntimeEnvironment.getApplication(), "client", "secret", "app",
                new SyncConfig.Builder().build(), null);
        DriveSdk.setDisplayMessage130kph(false);
        DriveSdk.setDisplayMessageBraking(false);
        DriveSdk.setDisplayMessageCongested(false);
        assertEquals(Arrays.asList(2, 3, 8, 10), DriveSdk.getSettingsStore().getMessageTypes());
    }
}
