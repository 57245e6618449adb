/*
 * Shows a dialog, built from translated strings, that the user cannot cancel. Its title is fixed,
 * and its message depends on the contract id.
 */
package com.zennevel.mydriveapp.userprofile.endpolicy

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.mydrive.axa.drivesave.R
import com.zennevel.config.ApplicationTranslations

class EndPolicyDialogPresenter(private val activity: Activity,
                               private val applicationTranslations: ApplicationTranslations) {

    /**
     * Because cancelable is false, the dialog closes only through its single OK button.
     */
    fun show(contractId: String) {
        MaterialDialog.Builder(activity)
                .title(applicationTranslations.popupTerminateEndOfPolicyTitle)
                .content(getMessage(contractId))
                .positiveText(R.string.ok)
                .cancelable(false)
                .show()
    }

    /**
     * The literal id "nil" selects the no-id message. Any other id is formatted into the message's
     * placeholder.
     */
    private fun getMessage(contractId: String) =
        when (contractId) {
            "nil" -> applicationTranslations.popupTerminateEndOfPolicyNoIdMessage
            else -> String.format(applicationTranslations.popupTerminateEndOfPolicyMessage, contractId)
        }
}
