/*
 * Shows dialogs on the given home activity: a bottom sheet with one hide-trip option, and an
 * OK/cancel choice dialog. Both take plain Kotlin lambdas and wrap them in the view listeners, so
 * callers never implement those listener types.
 */
package com.zennevel.mydriveapp.utils

import android.app.Dialog
import android.support.design.widget.BottomSheetDialog
import android.widget.TextView
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.home.HomeActivity

class DialogDisplayer(private val activityContext: HomeActivity) {

    fun displayTripListBottomSheet(hideTripTitle: String, onClick: () -> Unit) {
        val bottomSheet = BottomSheetDialog(activityContext)
        bottomSheet.setContentView(R.layout.trip_bottom_sheet_options)

        // The option is found with a safe call, so if the layout lacks that view the sheet still
        // appears, but with no action. On tap, the sheet is dismissed before the callback runs.
        bottomSheet.findViewById<TextView>(R.id.option_hide_trip)?.apply {
            text = hideTripTitle
            setOnClickListener {
                bottomSheet.dismiss()
                onClick()
            }
        }

        bottomSheet.show()
    }

    /**
     * onNegative defaults to a no-op, so callers can pass only the positive action; both lambdas
     * are forwarded through a DialogUtils.ConfirmListener.
     */
    fun createOkCancelDialog(
        title: String,
        message: String,
        okButtonTitle: String,
        cancelTitleButton: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit = {}
    ): Dialog {
        return DialogUtils.showChoiceDialog(
            activityContext,
            title,
            message,
            okButtonTitle,
            cancelTitleButton,
            object : DialogUtils.ConfirmListener {
                override fun onPositive() {
                    onPositive.invoke()
                }

                override fun onNegative() {
                    onNegative.invoke()
                }
            }
        )
    }
}
