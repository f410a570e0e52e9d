/*
 * An AppCompatEditText that clears its own focus when the back key is released, before the input
 * method sees the key.
 */
package com.calvadex.live.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that gives up its focus when the keyboard is closed with the back key, so the
 * cursor does not stay in a field nobody is typing in any more.
 */
class AutoClearFocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first closes the keyboard; its release is the moment to drop the focus.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // The super call still runs, so clearing focus does not consume the key and it reaches the
        // input method as usual.
        return super.onKeyPreIme(keyCode, event)
    }
}
