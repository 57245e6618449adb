package com.zennevel.mydriveapp.accountstate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.telematics.core.ServiceWakingReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.DriveServer;
import com.zennevel.mydriveapp.ImmediateSchedulers;
import rx.Completable;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * The account-suspended banner follows the server's suspend commands, as the SDK receives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountStateTest {
    private DriveServer server;
    private Application app;
    private String subscriptionId;

    @Before
    public void setUp() throws IOException {
        ImmediateSchedulers.install();
        server = DriveServer.start();
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        ConfigLoader.loadConfig(app, new LocalFileContentProvider());
        DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null);
        Map<String, Object> form = new HashMap<>();
        form.put("email", "driver" + System.nanoTime() + "@example.com");
        subscriptionId = DriveSdk.registerUser(form, "en", Completable.complete()).toBlocking().value().getSubscriptionId();
    }

    @After
    public void tearDown() {
        server.stop();
        ImmediateSchedulers.reset();
    }

    /** A heartbeat's commands come in when the network comes back, as the system tells the SDK. */
    private void serverCommand(String type) {
        server.addCommand(subscriptionId, type, new JsonObject());
        new ServiceWakingReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AccountState accountState(View view, AccountStateService source, AppLogger logger) {
        return new AccountState(new AccountStateStore(app), source,
                new AccountSuspendedDisplayer(view, new AccountStateTranslations(app)),
                Schedulers.immediate(), Schedulers.immediate(), logger);
    }

    @Test
    public void bannerShowsWhileTheServerKeepsTheAccountSuspended() {
        View view = View.inflate(app, R.layout.include_account_suspended, null);
        View sheet = view.findViewById(R.id.account_suspended_bottom_sheet);
        accountState(view, new AccountStateValidator(), new DefaultAppLogger()).start();
        assertEquals(View.GONE, sheet.getVisibility());

        serverCommand("suspend");
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals("Account suspended", ((TextView) view.findViewById(R.id.account_suspended_title)).getText().toString());
        view.findViewById(R.id.account_suspended_peek_view).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());

        serverCommand("unsuspend");
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
    }

    @Test
    public void aFailedCheckKeepsTheLastKnownStateAndIsLoggedAndTheNextCheckRuns() {
        serverCommand("suspend");
        accountState(View.inflate(app, R.layout.include_account_suspended, null), new AccountStateValidator(), new DefaultAppLogger()).start();

        List<String> errors = new ArrayList<>();
        View view = View.inflate(app, R.layout.include_account_suspended, null);
        accountState(view, () -> errors.isEmpty() ? Single.error(new IOException("offline")) : new AccountStateValidator().isActiveAccountSuspended(), new DefaultAppLogger() {
            @Override
            public void error(Throwable even, String message, Object... args) {
                errors.add(even.getMessage());
            }
        }).start();
        assertEquals(View.VISIBLE, view.findViewById(R.id.account_suspended_bottom_sheet).getVisibility());
        assertEquals("[offline]", errors.toString());

        serverCommand("unsuspend");
        assertEquals(View.GONE, view.findViewById(R.id.account_suspended_bottom_sheet).getVisibility());
    }
}
