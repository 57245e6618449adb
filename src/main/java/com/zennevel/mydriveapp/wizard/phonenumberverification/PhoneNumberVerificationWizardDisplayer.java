/*
 * Holds the verification screen's views, bound with ButterKnife, and exposes small calls the
 * presenter uses to render text, show or clear the code error, reset the code and show a toast.
 * Clicks on the wrong-number and send-again texts go through replaceable listener fields. Typed
 * code changes go through a WizardTextWatcher wrapped around a CodeTextListener. The clear methods
 * put in no-op listeners rather than removing click handlers.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import android.content.Context;
import android.graphics.Paint;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.WizardTextWatcher;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

class PhoneNumberVerificationWizardDisplayer {
  @BindView(R.id.wizard_title) TextView titleView;
  @BindView(R.id.wizard_subtitle) TextView subtitleView;
  @BindView(R.id.wizard_wrong_number) TextView wrongNumberView;
  @BindView(R.id.wizard_send_again) TextView sendAgainView;
  @BindView(R.id.wizard_verification_code) TextInputEditText verificationCodeView;
  @BindView(R.id.wizard_verification_code_layout) TextInputLayout verificationCodeLayout;

  /**
   * bindCodeChanges must run before unbindCodeChanges, since the latter dereferences this field.
   */
  private WizardTextWatcher codeWatcher;
  private WrongNumberListener wrongNumberListener;
  private SendAgainListener sendAgainListener;

  PhoneNumberVerificationWizardDisplayer(View view) {
    ButterKnife.bind(this, view);
  }

  void render(PhoneNumberVerificationStep model, PhoneNumber phoneNumber) {
    titleView.setText(model.getTitle());
    subtitleView.setText(model.getSubtitle(phoneNumber.getFullNumber()));
    wrongNumberView.setText(model.getWrongNumberText());
    underline(wrongNumberView);
    // The handler reads the field at click time, so listeners set or cleared later take effect
    // without rebinding the view.
    wrongNumberView.setOnClickListener(view -> wrongNumberListener.onClick());
    sendAgainView.setText(model.getSendAgainText());
    underline(sendAgainView);
    sendAgainView.setOnClickListener(view -> sendAgainListener.onClick());
    verificationCodeLayout.setHint(model.getCodeHint());
    // The value from getCode is passed straight to setInputType, so it must be an Android input
    // type flag combination.
    verificationCodeView.setInputType(model.getCodeInput().getCode());
  }

  private void underline(TextView textView) {
    // OR-ing keeps the text view's existing paint flags and only adds underline.
    int flags = textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
    textView.setPaintFlags(flags);
  }

  void bindCodeChanges(CodeTextListener codeTextListener) {
    WizardTextWatcher.TextListener listener = CodeTextListenerAdapter.create(codeTextListener);
    codeWatcher = new WizardTextWatcher(listener);
    // Each call creates and attaches a new watcher and overwrites codeWatcher, so calls must
    // alternate with unbindCodeChanges.
    verificationCodeView.addTextChangedListener(codeWatcher);
  }

  void unbindCodeChanges() {
    verificationCodeView.removeTextChangedListener(codeWatcher);
    codeWatcher.clearListener();
  }

  void setWrongNumberListener(WrongNumberListener listener) {
    wrongNumberListener = listener;
  }

  void clearWrongNumberListener() {
    wrongNumberListener = () -> {};
  }

  void setSendAgainListener(SendAgainListener listener) {
    sendAgainListener = listener;
  }

  void clearSendAgainListener() {
    sendAgainListener = () -> {};
  }

  void showCodeError(PhoneNumberVerificationStep model) {
    verificationCodeLayout.setError(model.getCodeErrorMessage());
    // The message and the enabled flag are both set here, and clearCodeError resets both.
    verificationCodeLayout.setErrorEnabled(true);
  }

  void clearCodeError() {
    verificationCodeLayout.setError(null);
    verificationCodeLayout.setErrorEnabled(false);
  }

  void clearCode() {
    // While a watcher is bound, this setText fires its text-change callbacks like typed input
    // would.
    verificationCodeView.setText("");
  }

  void showToast(PhoneNumberVerificationStep model) {
    // The title view supplies the Context for the toast, since this class keeps none of its own.
    Context context = titleView.getContext();
    Toast.makeText(context, model.getToastMessage(), Toast.LENGTH_SHORT).show();
  }

  interface WrongNumberListener {
    void onClick();
  }

  interface SendAgainListener {
    void onClick();
  }

  interface CodeTextListener {
    void onTextEntered(String text);
  }
}
