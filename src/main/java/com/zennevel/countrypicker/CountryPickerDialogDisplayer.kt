/*
 * Builds one dialog builder around the picker's custom layout, without wrapping it in a scroll
 * view, and shows a titled dialog from it on each call to display.
 */
package com.zennevel.countrypicker

import android.content.Context
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog

class CountryPickerDialogDisplayer(context: Context) {

    val builder: MaterialDialog.Builder =
            MaterialDialog.Builder(context).customView(
                    ResourceIds.LayoutIds.view_dialog,
                    false
            )

    fun display(title: String): MaterialDialog {
        val dialog = builder.title(title).show()

        // With adjust-resize the dialog shrinks when the keyboard opens, so the search field and
        // list stay visible; the !! throws if the shown dialog has no window.
        dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return dialog
    }

}
