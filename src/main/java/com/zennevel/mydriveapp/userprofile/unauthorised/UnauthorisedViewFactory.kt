/*
 * Holds an activity and translations for building end-of-policy dialogs, and each
 * getEndOfPolicyView call returns a new dialog presenter.
 */
package com.zennevel.mydriveapp.userprofile.unauthorised

import android.app.Activity
import com.zennevel.config.ApplicationTranslations
import com.zennevel.mydriveapp.userprofile.endpolicy.EndPolicyDialogPresenter

class UnauthorisedViewFactory (
    val activity: Activity,
    private val applicationTranslations: ApplicationTranslations
) {
    fun getEndOfPolicyView() : EndPolicyDialogPresenter {
        return EndPolicyDialogPresenter(activity, applicationTranslations)
    }
}
