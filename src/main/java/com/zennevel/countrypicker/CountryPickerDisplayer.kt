package com.zennevel.countrypicker

import android.widget.TextView

/**
 * Shows the selected country's text in the picker view and, when given, opens the dialog on click.
 */
class CountryPickerDisplayer(private val textView: TextView) {

    fun display(text: String) {
        textView.text = text
    }

    fun display(text: String, onClick: () -> Unit) {
        display(text)
        textView.setOnClickListener { onClick() }
    }
}
