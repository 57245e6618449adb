package com.zennevel.mydriveapp.wizard.phonenumberverification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardInputType;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.telematics.recording.model.RecordingReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberVerificationTest {

    private final List<String> requested = new ArrayList<>();

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void serverCodeIsExpectedWrongCodesAreRefusedAndTheNumberCanBeChanged() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        View view = View.inflate(app, R.layout.fragment_wizard_verify_code, null);
        PublishSubject messages = PublishSubject.create();
        List<String> sent = new ArrayList<>();
        messages.subscribe(message -> sent.add(message.toString().replaceAll(".*type=(\\w+).*", "$1")));
        WizardPresenter2 wizard = new WizardPresenter2((Subject) messages, new WizardPresenter2(0).getData()) {};
        wizard.setPhoneNumberAndNext(new PhoneNumber("+44", "7700900123"));
        PhoneNumberVerificationStep step = new PhoneNumberVerificationStep("wizard_phone_number_verification_screen",
                "Code", "Sent to %s", "Wrong number", "Send again", "Not sent", "Code", "Wrong code", "^[0-9]{4}$",
                WizardInputType.NUMBER);
        new PhoneNumberVerificationPresenter(step, new PhoneNumberVerificationWizardDisplayer(view), KeyboardToggler.create(app),
                CodeVerificationRequester.create(codeServer()), wizard, Schedulers.immediate(), Schedulers.immediate()).start();
        TextView code = view.findViewById(R.id.wizard_verification_code);

        assertEquals("Sent to +44 7700900123", ((TextView) view.findViewById(R.id.wizard_subtitle)).getText().toString());
        assertEquals("1001", wizard.getExpectedVerificationCode());
        code.setText("9999");
        assertEquals("Wrong code", ((TextInputLayout) view.findViewById(R.id.wizard_verification_code_layout)).getError().toString());
        view.findViewById(R.id.wizard_send_again).performClick();
        assertEquals("1002", wizard.getExpectedVerificationCode());
        code.setText("1002");
        view.findViewById(R.id.wizard_wrong_number).performClick();
        assertEquals("[NEXT, NEXT, BACK]", sent.toString());
        assertEquals(2, requested.size());
    }

    /** Answers each code request with the next code, as the server replacement keeps them. */
    private TelematicsSdkFacade codeServer() {
        return new TelematicsSdkFacade() {
            @Override public Observable<String> requestVerificationCode(PhoneNumber number) {
                requested.add(number.getFullNumber());
                return Observable.just(String.valueOf(1000 + requested.size()));
            }
            @Override public void startTrip(RecordingReason reason) {}
            @Override public boolean isSdkReady() { return true; }
            @Override public void stopTrip(RecordingReason reason) {}
            @Override public void saveNotRecordedTrip(Trip2 trip) {}
        };
    }
}
