package com.zennevel.countrypicker

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * The search field of the picker dialog. The dialog view is reused, so reset removes the watcher
 * and clears the text.
 */
class SearchViewController(view: View) {

    private val searchInput = view.findViewById<EditText>(ResourceIds.ViewIds.search_input)!!
    private var watcher: TextWatcher? = null

    fun onSearchTextChanged(hint: String, onChanged: (String) -> Unit) {
        searchInput.hint = hint
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onChanged(s.toString())
        }
        searchInput.addTextChangedListener(watcher)
    }

    fun reset() {
        searchInput.removeTextChangedListener(watcher)
        watcher = null
        searchInput.setText("")
    }
}
