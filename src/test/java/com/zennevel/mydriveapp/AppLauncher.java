package com.zennevel.mydriveapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.DriveServer;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.observers.AssertableSubscriber;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: with the server replacement running, the Application from the
 * manifest starts, then its LAUNCHER activity; every activity it starts is started in turn, and the
 * screen that stays is printed. Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            Activity screen = follow(launch());
            System.out.println("activity: " + screen.getClass().getName());
            System.out.println("title: " + screen.getTitle());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * A user registered with the server replacement through the SDK, as the app's registration
     * form sends it, who has accepted the terms: the state the app's first run leaves.
     */
    public static void registerUser(String email) {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", "secret");
        AssertableSubscriber<Integer> result = ProfileSubjectsFacade.registrationResultObservable().test();
        DriveSdk.register(form, "en");
        result.awaitValueCount(1, 10, TimeUnit.SECONDS);
        LocalePrefs.setTermsAccepted(RuntimeEnvironment.getApplication(), true);
    }

    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts each activity the current one starts, until none is started for five seconds. */
    public static Activity follow(Activity activity) throws Exception {
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 5000; ) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                quiet = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // A ButterKnife click disables clicks until a message it posts runs; Robolectric drops that
        // message when a test ends, so each screen started here starts with clicks enabled.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // A start belongs to one process: screens an earlier test left running (Robolectric stops
        // none) are stopped first, so none of them still follows the app's shared streams.
        for (Iterator<ActivityController<?>> i = running.iterator(); i.hasNext(); ) {
            ActivityController<?> old = i.next();
            if (old.get().getApplication() != RuntimeEnvironment.getApplication()) {
                try {
                    old.pause().stop();
                } catch (RuntimeException alreadyStopped) {
                    // that test stopped it itself
                }
                i.remove();
            }
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<?>> running = new ArrayList<>();

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
