/*
 * Shows the roadside assistance confirmation dialog, filled from the translated texts, under a
 * fixed tag in the given FragmentManager. display builds and shows a new dialog, while setListener
 * only looks up an existing dialog by that tag.
 */
package com.zennevel.mydriveapp.emergency

import android.support.v4.app.FragmentManager
import com.zennevel.mydriveapp.dialog.AlertDialogFragment
import com.zennevel.mydriveapp.dialog.AlertDialogFragment.AlertDialogListener

class RoadsideAssistanceCallDialogDisplayer(private val translations: BreakdownAssistanceTexts,
                                            private val fragmentManager: FragmentManager,
                                            private val tag: String) {

    fun display(dialogListener: AlertDialogListener) {
        val dialog = AlertDialogFragment.Builder()
                .withTitle(translations.title)
                .withMessage(translations.description)
                .withPositiveButton(translations.positiveButtonText)
                .withNegativeButton(translations.negativeButtonText)
                .withCancelable(false)
                .build()
        dialog.setListener(dialogListener)
        dialog.show(fragmentManager, tag)
    }

    fun setListener(listener: AlertDialogListener) {
        // The lookup returns null and nothing happens when no fragment has this tag; a fragment of
        // another type under the tag makes the cast throw.
        val dialog = fragmentManager.findFragmentByTag(tag) as AlertDialogFragment?
        dialog?.setListener(listener)
    }


}
