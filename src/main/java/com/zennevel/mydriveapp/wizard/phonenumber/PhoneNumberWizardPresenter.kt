/*
 * Drives a wizard's phone number step. It checks input against the step's regex, toggles the
 * continue button and error text, and on submit asks for confirmation before handing the number to
 * the wizard pipeline. startPresenting registers the display's listeners and shows the content.
 * stopPresenting removes those listeners along with the confirmation listener, so each start
 * should be paired with a stop.
 */
package com.zennevel.mydriveapp.wizard.phonenumber

import com.zennevel.mydriveapp.utils.LocaleSettings
import com.zennevel.mydriveapp.wizard.KeyboardToggler
import com.zennevel.mydriveapp.wizard.WizardPresenter2
import java.util.regex.Pattern

internal class PhoneNumberWizardPresenter(
    private val step: PhoneNumberStep,
    private val phoneNumberDisplayer: PhoneNumberWizardDisplayer,
    private val confirmationDisplayer: PhoneConfirmationDisplayer,
    private val keyboardDisplayer: KeyboardToggler,
    private val wizardPipeline: WizardPresenter2,
    private val localeProvider: LocaleSettings,
    private val presetCountryListProvider: PresetCountryListProvider
) {
    /**
     * Compiled once from the step's regex; matches() requires the whole input to fit, not just
     * part of it.
     */
    private val phoneNumberPattern = Pattern.compile(step.inputRegex())

    fun startPresenting() {
        phoneNumberDisplayer.setErrorListener(object : PhoneNumberWizardDisplayer.OnPhoneErrorListener {
            override fun onError(text: String?) {
                handlePhoneNumberChangedEvent(text!!)
            }
        })

        phoneNumberDisplayer.setSubmitListener(object :
            PhoneNumberWizardDisplayer.OnPhoneSubmitListener {
            override fun onSubmit(phoneNumber: PhoneNumber?) {
                handleStepContinueEvent(phoneNumber!!)
            }
        })

        phoneNumberDisplayer.showContent(step, localeProvider, presetCountryListProvider)
        // Checks whatever number the display already holds, so the continue button and error start
        // in the right state before any edit.
        handlePhoneNumberChangedEvent(getPhoneNumberOrEmpty())
        keyboardDisplayer.show()
    }

    fun stopPresenting() {
        phoneNumberDisplayer.clearSubmitListener()
        phoneNumberDisplayer.removeErrorListener()
        clearConfirmationEventHandlers()
    }

    private fun getPhoneNumberOrEmpty(): String {
        return phoneNumberDisplayer.phoneNumber.phoneNumber
    }

    private fun clearConfirmationEventHandlers() {
        confirmationDisplayer.clearConfirmListener()
    }

    private fun handlePhoneNumberChangedEvent(text: String) {
        // Empty input disables continue without showing an error. Only non-empty text that fails
        // the pattern gets the step's error message.
        if (text.length == 0) {
            phoneNumberDisplayer.disableContinue()
            phoneNumberDisplayer.clearError()
        } else {
            if (phoneNumberPattern.matcher(text).matches()) {
                phoneNumberDisplayer.enableContinue()
                phoneNumberDisplayer.clearError()
            } else {
                phoneNumberDisplayer.disableContinue()
                phoneNumberDisplayer.showError(step.getErrorMessage())
            }
        }
    }

    private fun handleStepContinueEvent(phoneNumber: PhoneNumber) {
        keyboardDisplayer.hide()
        confirmationDisplayer.showConfirmation(
            step.getConfirmationMessage(),
            phoneNumber,
            object : PhoneConfirmationDisplayer.OnCancelListener {
                override fun onCancel() {
                    clearConfirmationEventHandlers()
                }
            })

        // Only confirming passes the number on to the pipeline. Cancelling just clears this
        // listener, so a later submit installs a fresh one.
        confirmationDisplayer.setConfirmListener(object :
            PhoneConfirmationDisplayer.OnConfirmListener {
            override fun onConfirm() {
                wizardPipeline.setPhoneNumberAndNext(phoneNumber)
            }
        })
    }
}
