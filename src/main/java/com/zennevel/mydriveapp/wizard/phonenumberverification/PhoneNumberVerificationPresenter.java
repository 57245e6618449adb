/*
 * Runs the verification step: start renders the screen, shows the keyboard, requests a code unless
 * the store already holds one, and subscribes to the requester's code stream. Typed text is
 * matched against the step's regex, and once it matches fully it is compared with the store's
 * expected code to go on or show an error. Every Rx subscription goes into one
 * CompositeSubscription that stop clears, so start and stop must be called in pairs.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

import java.util.regex.Pattern;

import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class PhoneNumberVerificationPresenter {
  private final PhoneNumberVerificationStep content;
  private final PhoneNumberVerificationWizardDisplayer displayer;
  private final KeyboardToggler keyboardToggler;
  private final CodeVerificationRequester verifier;
  private final WizardPresenter2 store;
  /**
   * Read once at construction, so later changes to the store's phone number are not seen by this
   * presenter.
   */
  private final PhoneNumber phoneNumber;
  /**
   * Compiled once from the step; an invalid pattern string throws PatternSyntaxException while the
   * presenter is built.
   */
  private final Pattern codePattern;
  private final CompositeSubscription subscriptions;
  private final Scheduler subscribeScheduler;
  private final Scheduler observeScheduler;

  PhoneNumberVerificationPresenter(
      PhoneNumberVerificationStep content,
      PhoneNumberVerificationWizardDisplayer displayer,
      KeyboardToggler keyboardToggler, CodeVerificationRequester verifier,
      WizardPresenter2 store, Scheduler subscribeScheduler, Scheduler observeScheduler) {
    this.content = content;
    this.displayer = displayer;
    this.keyboardToggler = keyboardToggler;
    this.verifier = verifier;
    this.store = store;
    this.phoneNumber = store.getPhoneNumber();
    this.codePattern = Pattern.compile(content.getCodePattern());
    this.subscriptions = new CompositeSubscription();
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
  }

  void start() {
    displayer.render(content, phoneNumber);
    keyboardToggler.show();

    // A restart of the screen does not request another code while the store still holds one.
    if (!store.hasVerificationCode()) {
      requestCode();
    }

    Subscription codeSubscription = verifier.getCodeStream()
        .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        .subscribe(this::onCodeEntered);
    subscriptions.add(codeSubscription);

    // Clearing the stored code before going back makes a later start of this step request a fresh
    // code.
    displayer.setWrongNumberListener(() -> {
      store.setVerificationCode(null);
      store.goBack();
    });
    displayer.setSendAgainListener(() -> resendCode());

    displayer.bindCodeChanges(text -> onCodeChanged(text));
  }

  private void onCodeEntered(String code) {
    store.setVerificationCode(code);
    displayer.clearCode();
  }

  private void resendCode() {
    store.clearVerificationCode();
    requestCode();
  }

  private void requestCode() {
    Subscription requestSubscription = verifier.requestCode(phoneNumber)
        .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        .subscribe(this::onRequestSuccess, this::showRequestError);
    subscriptions.add(requestSubscription);
  }

  // Nothing to do here: the received code arrives through the verifier's code stream.
  private void onRequestSuccess() {}

  private void showRequestError(Throwable error) {
    displayer.showToast(content);
  }

  private void onCodeChanged(String code) {
    // matches requires the whole text to fit the pattern: with a pattern such as four digits, "12"
    // only clears the error, while "1234" is submitted.
    if (isValidCode(code)) {
      submitCode(code);
    } else {
      displayer.clearCodeError();
    }
  }

  private boolean isValidCode(String code) {
    return codePattern.matcher(code).matches();
  }

  private void submitCode(String code) {
    // A null expected code never equals the typed text, so in that case the error is shown.
    if (code.equals(store.getExpectedVerificationCode())) {
      keyboardToggler.hide();
      store.goToNext();
    } else {
      displayer.showCodeError(content);
    }
  }

  void stop() {
    // clear unsubscribes everything but leaves the CompositeSubscription usable, so a later start
    // can add new subscriptions to it.
    subscriptions.clear();
    displayer.unbindCodeChanges();
    displayer.clearWrongNumberListener();
    displayer.clearSendAgainListener();
  }
}
