package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.mydriveapp.accident.AXAAccidentCheckListFragment;
import com.zennevel.mydriveapp.dialog.AlertDialogFragment;
import com.zennevel.mydriveapp.emergency.EmergencyContactsActivity;
import com.zennevel.mydriveapp.emergency.EmergencyContactsFragment;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.settings.AXAContactUsFragment;
import com.zennevel.sdk.DriveSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

/** Information, about, FAQ, data protection, contact us, accident checklist and emergency screens, from Home. */
@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {
    private DriveServer server;
    private HomeActivity home;

    @Before
    public void startHome() throws Exception {
        server = DriveServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        AppLauncher.registerUser("sam@example.com");
        DriveSdk.setBluetoothTag(DriveSdk.getSubscriptionId(), new BluetoothTag("tag-1", "Car"));
        home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Fragment show(int screen) {
        home.getNavigator().showScreenFor(screen);
        return shown();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row with this title, once the list shows it (it loads off the main thread). */
    private static View row(RecyclerView list, String title) throws InterruptedException {
        for (long start = System.currentTimeMillis(); System.currentTimeMillis() - start < 5000; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.list_item_title);
                if (label != null && title.contentEquals(label.getText())) return list.getChildAt(i);
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
        throw new AssertionError("no row " + title);
    }

    /** A finger's tap on the row, as the list's touch listener sees it. */
    private static void tap(RecyclerView list, View row) {
        float x = row.getX() + 1, y = row.getY() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void informationRowsOpenWhatTheyName() throws Exception {
        show(4);
        row(home.findViewById(R.id.information_list), home.getString(R.string.menuContact)).performClick();
        assertTrue(shown() instanceof AXAContactUsFragment);

        show(4);
        row(home.findViewById(R.id.information_list), home.getString(R.string.emergency_contacts_title)).performClick();
        assertEquals(EmergencyContactsActivity.class.getName(), started().getComponent().getClassName());

        row(home.findViewById(R.id.information_list), home.getString(R.string.accident_checklist_title)).performClick();
        assertTrue(shown() instanceof AXAAccidentCheckListFragment);

        show(4);
        row(home.findViewById(R.id.information_list), home.getString(R.string.termsAndConditions)).performClick();
        shown();
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void carNameKeepsSixteenLettersAndDigits() throws Exception {
        show(4);
        EditText name = row(home.findViewById(R.id.information_list), "Information: car name").findViewById(R.id.list_item_editable);
        name.setText("My car-2024 from the shop");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("My car2024 from", DriveSdk.getUser(DriveSdk.getSubscriptionId()).getBluetoothTags().get(0).getName());
    }

    @Test
    public void aLongCarNameStaysWholeWhenTheScreenIsShownAgain() throws Exception {
        DriveSdk.setBluetoothTag(DriveSdk.getSubscriptionId(), new BluetoothTag("tag-1", "My family car 2024"));
        Fragment information = show(4);
        RecyclerView list = home.findViewById(R.id.information_list);
        assertEquals("My family car 2024", ((EditText) row(list, "Information: car name").findViewById(R.id.list_item_editable)).getText().toString());

        ImmediateSchedulers.install();
        try {
            information.onStop();
            information.onStart();
        } finally {
            ImmediateSchedulers.reset();
        }
        assertEquals("My family car 2024", ((EditText) row(list, "Information: car name").findViewById(R.id.list_item_editable)).getText().toString());
    }

    @Test
    public void aboutFaqAndDataProtectionShowTheirTitlesAndPages() {
        show(8);
        assertEquals("About", home.getSupportActionBar().getTitle());
        show(7);
        assertEquals("Faq", home.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/faq.html", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
        show(102);
        assertEquals("file:///android_asset/data_protection.html", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void contactUsWritesDialsAndOpensTheFaq() {
        show(88);
        home.findViewById(R.id.call_us).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 20 7946 0002", dial.getDataString());

        home.findViewById(R.id.email_us).performClick();
        Intent chooser = started();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:support%40example.com?subject="));

        home.findViewById(R.id.view_faq).performClick();
        assertEquals("file:///android_asset/faq.html", started().getDataString());
    }

    @Test
    public void checklistHidesBlankSectionsAndItsLinksAndButtonAct() throws Exception {
        show(89);
        RecyclerView list = home.findViewById(R.id.accident_checklist_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getItemCount());

        row(list, "Collect the details").performClick();
        TextView message = (TextView) row(list, "Fill in the accident report form together with the other driver.");
        ((ClickableSpan[]) ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class))[0].onClick(message);
        assertEquals(home.getString(R.string.pdfUrl), started().getDataString());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.call_support).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+44 20 7946 0003", call.getDataString());
    }

    @Test
    public void emergencyScreenOpensFromHomeAndDialsTheClaimLine() throws Exception {
        home.getNavigator().showEmergencyContacts();
        EmergencyContactsActivity screen = (EmergencyContactsActivity) AppLauncher.start(started());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Emergency contact: title header", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        screen.findViewById(R.id.call_support).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 20 7946 0003", dial.getDataString());
    }

    @Test
    public void emergencyContactIsCalledAfterConfirmationAndAgainAfterTheGrant() throws Exception {
        EmergencyContactsActivity screen = Robolectric.buildActivity(EmergencyContactsActivity.class).setup().get();
        EmergencyContactsFragment contacts = new EmergencyContactsFragment();
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, contacts).commitNow();
        RecyclerView list = screen.findViewById(R.id.emergency_contacts_list);
        tap(list, row(list, "Police"));

        AlertDialogFragment confirm = (AlertDialogFragment) contacts.getChildFragmentManager().findFragmentByTag("TAG_CALL_DIALOG");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:112", call.getDataString());
    }
}
