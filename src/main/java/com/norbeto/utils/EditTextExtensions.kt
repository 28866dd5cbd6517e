/*
 * Passes each text change to a callback as a plain String, with a null value turned into an empty
 * string.
 */
package com.norbeto.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Each call adds another watcher and none is removed here, so repeated calls run every action.
 */
inline fun EditText.onTextChanged(crossinline action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) {
            // nothing
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing
        }
    })
}
