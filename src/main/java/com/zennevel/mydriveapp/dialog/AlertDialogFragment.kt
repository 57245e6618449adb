/*
 * Shows an AlertDialog whose title, message, button labels and cancelable flag travel in the
 * fragment's arguments Bundle. Builder writes them under the companion keys, and onCreateDialog
 * reads them back, so they survive the fragment being recreated. Clicks go to the listener set
 * with setListener, which lives only in a field, so a recreated fragment has none and ignores
 * clicks.
 */
package com.zennevel.mydriveapp.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

class AlertDialogFragment: DialogFragment() {
    private var listener: AlertDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if no arguments were set, so create instances through Builder.build.
        val args = arguments!!

        val title =  args.getString(ARG_TITLE)
        val message = args.getString(ARG_MESSAGE)
        val positiveButton = args.getString(ARG_POSITIVE_BUTTON)
        val negativeButton = args.getString(ARG_NEGATIVE_BUTTON)
        // A missing key falls back to false, leaving the dialog not cancelable.
        val cancelable = args.getBoolean(ARG_CANCELABLE, false)

        val alertBuilder = AlertDialog.Builder(context!!)

        // A null from the Bundle, as when Builder never got a title, leaves that part out of the
        // dialog.
        if(title != null) {
            alertBuilder.setTitle(title)
        }
        if(message != null) {
            alertBuilder.setMessage(message)
        }

        // Each button appears only if its label is non-null; with both labels null the dialog has
        // no buttons.
        if(positiveButton != null) {
            // With no listener set, the ?. call makes a click do nothing.
            alertBuilder.setPositiveButton(
                positiveButton
            ) { dialog, _ ->
                listener?.onPositiveClick(dialog)
            }
        }

        if(negativeButton != null) {
            alertBuilder.setNegativeButton(
                negativeButton
            ) { dialog, _ ->
                listener?.onNegativeClick(dialog)
            }
        }

        // DialogFragment hands its own flag to the dialog when it shows it.
        isCancelable = cancelable


        val dialog = alertBuilder.create()

        return dialog
    }


    fun setListener(listener: AlertDialogListener) {
        this.listener = listener
    }

    interface AlertDialogListener {
        fun onPositiveClick(dialog: DialogInterface)
        fun onNegativeClick(dialog: DialogInterface)
    }

    /**
     * Defaults are null texts and not cancelable; each setter returns this for chaining.
     */
    class Builder {
        private var title : String? = null
        private var message : String? = null
        private var positiveButton: String? = null
        private var negativeButton: String? = null
        private var cancelable: Boolean = false

        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withPositiveButton(positiveButton: String?): Builder {
            this.positiveButton = positiveButton
            return this
        }

        fun withNegativeButton(negativeButton: String): Builder {
            this.negativeButton = negativeButton
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Each call makes a new fragment with a fresh Bundle, storing unset fields as null.
         */
        fun build(): AlertDialogFragment {
            val dialogFragment = AlertDialogFragment()
            val args = Bundle()

            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putString(ARG_POSITIVE_BUTTON, positiveButton)
            args.putString(ARG_NEGATIVE_BUTTON, negativeButton)
            args.putBoolean(ARG_CANCELABLE, cancelable)

            dialogFragment.setArguments(args)

            return dialogFragment
        }
    }

    /**
     * build and onCreateDialog share these keys, so both sides must use the same names.
     */
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"
        private const val ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
    }
}
