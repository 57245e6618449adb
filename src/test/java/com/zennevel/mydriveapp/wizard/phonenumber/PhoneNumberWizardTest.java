package com.zennevel.mydriveapp.wizard.phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberWizardTest {

    @Test
    public void numberIsCheckedAgainstThePatternThenConfirmedBeforeTheWizardMovesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        View view = View.inflate(activity, R.layout.include_wizard_enter_phone_number, root);
        PhoneNumberStep step = new PhoneNumberStep("wizard_phone_number_screen", "Phone", "detail", "hint",
                "Wrong number", "OK", "^[0-9]{6,15}$", new PhoneNumberStep.CountryPickerText("Country", "Search"),
                new PhoneNumberStep.ConfirmationText("Is it right?", "%s %s", "sub", "Change"));
        WizardPresenter2 wizard = new WizardPresenter2(0);
        new PhoneNumberWizardPresenter(step, new PhoneNumberWizardDisplayer(view), new PhoneConfirmationDisplayer(activity),
                KeyboardToggler.create(activity), wizard, new LocaleSettings() {
                    @Override public Locale getLocale() { return Locale.UK; }
                    @Override public String getLocaleCode() { return "en"; }
                }, () -> Arrays.asList("DE", "GB")).startPresenting();
        TextView number = view.findViewById(R.id.wizard_phone_number);
        View next = view.findViewById(R.id.wizard_continue);

        assertFalse(next.isEnabled());
        number.setText("12ab");
        assertFalse(next.isEnabled());
        assertEquals("Wrong number", ((android.support.design.widget.TextInputLayout)
                view.findViewById(R.id.wizard_phone_number_layout)).getError().toString());
        number.setText("01701234567");
        assertTrue(next.isEnabled());

        next.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("+49 1701234567", ((TextView) dialog.findViewById(R.id.phone_confirmation_number)).getText().toString());
        assertNull(wizard.getPhoneNumber());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(new PhoneNumber("+49", "1701234567"), wizard.getPhoneNumber());
    }
}
