/*
 * Builds the phone-number verification screen by inflating its layout and creating a displayer, a
 * keyboard toggler and a CodeVerificationRequester backed by the SDK service. These are handed to
 * a presenter along with the wizard's shared presenter, the io scheduler for work and the Android
 * main thread for results. The presenter's lifecycle follows the fragment's: it starts in onStart
 * and stops in onStop.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.sdkbridge.ServiceFactory;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardFragment;

import rx.android.schedulers.AndroidSchedulers;

public class PhoneNumberVerificationFragment extends WizardFragment {
  private PhoneNumberVerificationPresenter presenter;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(
        R.layout.fragment_wizard_verify_code, container, false);

    Context context = getContext();
    // The step is cast without a check, so this fragment must only be used for a
    // PhoneNumberVerificationStep; any other step type throws ClassCastException here.
    PhoneNumberVerificationStep content = (PhoneNumberVerificationStep) getStep();

    PhoneNumberVerificationWizardDisplayer displayer = new PhoneNumberVerificationWizardDisplayer(view);
    KeyboardToggler keyboardToggler = KeyboardToggler.create(context);
    // The activity's application must be a MyDriveApplication, since it is cast to reach the
    // Firebase instance that the token provider needs.
    FirebaseTokenProvider tokenProvider =
            new FirebaseTokenProvider(((MyDriveApplication) getActivity().getApplication())
                    .getFirebaseInstance());
    TelematicsSdkFacade service = ServiceFactory.create(getContext(), tokenProvider);
    CodeVerificationRequester verifier = CodeVerificationRequester.create(service);

    presenter = new PhoneNumberVerificationPresenter(content, displayer, keyboardToggler, verifier,
        getPresenter(), rx.schedulers.Schedulers.io(), AndroidSchedulers.mainThread());

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.start();
  }

  @Override
  public void onStop() {
    // The presenter stops before the superclass call, the reverse of onStart where it starts after
    // it.
    presenter.stop();
    super.onStop();
  }
}
