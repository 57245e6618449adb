package com.zennevel.mydriveapp.utils

import android.app.Dialog
import android.content.Context
import android.support.v7.app.AlertDialog

/**
 * Builds the app's simple dialogs.
 */
object DialogHelper {

    /**
     * A dialog with a title, a message and OK and cancel buttons that report to the handler.
     */
    fun createOkCancelDialog(
        context: Context,
        title: String,
        message: String,
        okButtonTitle: String,
        cancelButtonTitle: String,
        handler: DialogActionsHandler
    ): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButtonTitle) { _, _ -> handler.handleOk() }
            .setNegativeButton(cancelButtonTitle) { _, _ -> handler.handleCancel() }
            .create()
    }

    interface DialogActionsHandler {
        fun handleOk()

        fun handleCancel()
    }
}
