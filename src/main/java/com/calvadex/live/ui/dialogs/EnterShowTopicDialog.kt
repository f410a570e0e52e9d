/*
 * Shows a dialog for editing the show topic, filled in with the current topic and with the
 * keyboard open. A text watcher keeps the bound length counter current and hides the empty warning
 * on each edit. Saving passes non-empty text to the caller's callback and closes the dialog, while
 * empty text shows the warning. setOnSetTopicActionListener must be called before show, or the
 * save button does nothing.
 */
package com.calvadex.live.ui.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.databinding.DialogEnterShowTopicBinding
import com.calvadex.live.utils.showShortToast

class EnterShowTopicDialog(private val context: Context, setTopic: String) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).create()
    private var binding: DialogEnterShowTopicBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_enter_show_topic,
            null,
            false
        )
        // The counter starts at 0 before any text exists, and the prefill below then updates it
        // through the watcher.
        binding.setTopicLength(0)
        dialog.setView(binding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.topicTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.setTopicLength(s?.length ?: 0)
                binding.warnNoTopicEntered.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The text is set after the watcher is registered, so a prefilled topic such as "Music"
        // sets the length to 5.
        binding.topicTextField.setText(setTopic)

        binding.close.setOnClickListener {
            dialog.dismiss()
        }

        binding.topicTextField.requestFocus()
        // ALWAYS_VISIBLE opens the keyboard when the dialog window appears, on the field focused
        // above.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    fun setOnSetTopicActionListener(f: (topic: String) -> Unit): EnterShowTopicDialog {
        binding.saveTopic.setOnClickListener {
            val topic = binding.topicTextField.text.toString()

            // Any non-empty text passes, even a single character such as "a".
            if (topic.length >= 1) {
                f(topic)
                dialog.dismiss()
            } else if (topic.isNotEmpty()) {
                context.showShortToast(context.getString(R.string.msg_min_topic_length_not_satisfied))
            } else {
                binding.warnNoTopicEntered.visibility = View.VISIBLE
            }
        }
        return this
    }

    fun show() {
        dialog.show()
    }
}
