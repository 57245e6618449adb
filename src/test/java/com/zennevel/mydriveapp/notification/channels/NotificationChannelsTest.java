package com.zennevel.mydriveapp.notification.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationChannelsTest {

    @Test
    public void theStartCreatesTheRecorderAndUploaderChannelsWithTheirConfiguredNames() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(context, new LocalFileContentProvider());
        NotificationChannelCreatorFactory.getNotificationChannelCreator(context).initNotificationChannels();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(ConfigLoader.getString(context, "application.translations.notification_channel_recorder"),
                manager.getNotificationChannel(NotificationChannelCreator.CHANNEL_TRIP_RECORDER).getName());
        assertNotNull(manager.getNotificationChannel(NotificationChannelCreator.CHANNEL_TRIP_UPLOADER));
    }
}
