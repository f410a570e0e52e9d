/*
 * Lets layouts attach a TextWatcher to an EditText through the textChangedListener attribute; each
 * call adds a watcher and none is removed here.
 */
package com.syretro.android.Adapter

import android.text.TextWatcher
import android.widget.EditText

import androidx.databinding.BindingAdapter

object EditTextBindingAdapters {
    @JvmStatic
    @BindingAdapter("textChangedListener")
    fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher) {

        editText.addTextChangedListener(textWatcher)
    }

}
