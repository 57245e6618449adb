/*
 * Adapts the displayer's CodeTextListener to WizardTextWatcher.TextListener, so the text watcher
 * can drive the presenter's code handler without either type depending on the other.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import com.zennevel.mydriveapp.wizard.WizardTextWatcher;

final class CodeTextListenerAdapter implements WizardTextWatcher.TextListener {
  private final PhoneNumberVerificationWizardDisplayer.CodeTextListener listener;

  private CodeTextListenerAdapter(PhoneNumberVerificationWizardDisplayer.CodeTextListener listener) {
    this.listener = listener;
  }

  static WizardTextWatcher.TextListener create(PhoneNumberVerificationWizardDisplayer.CodeTextListener listener) {
    return new CodeTextListenerAdapter(listener);
  }

  @Override
  public void onTextEntered(String text) {
    // Each text is forwarded unchanged; any validation happens in the listener that receives it.
    listener.onTextEntered(text);
  }
}
