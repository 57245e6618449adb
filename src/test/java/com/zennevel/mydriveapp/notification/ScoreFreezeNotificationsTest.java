package com.zennevel.mydriveapp.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.DriveSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/** One score-freeze notification: shown for an authenticated subscription, else the work fails. */
@RunWith(RobolectricTestRunner.class)
public class ScoreFreezeNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ListenableWorker.Result run(String subscriptionId) {
        NotificationData data = new NotificationData(7, "Score frozen soon", "Drive before it freezes", "open_profile", R.drawable.notification_icon);
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), NotificationWorker.Companion.workDataFor(subscriptionId, data),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                null, null, null, null);
        return new NotificationWorker(app, parameters).doWork();
    }

    @Test
    public void theWorkerPostsForAnAuthenticatedSubscriptionAndItsTapCarriesTheAction() {
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId("s1").withAuthorizationToken("token"));

        assertEquals(ListenableWorker.Result.success(), run("s1"));

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("channel_policy_update", posted.getChannelId());
        assertEquals("open_profile", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("notification_action"));
    }

    @Test
    public void offlineTheWorkIsRetried() {
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId("s1").withAuthorizationToken("token"));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        assertEquals(ListenableWorker.Result.retry(), run("s1"));
    }

    @Test
    public void anUnknownSubscriptionFails() {
        assertEquals(ListenableWorker.Result.failure(), run("nobody"));
    }
}
