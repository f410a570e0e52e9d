/*
 * Wraps an AlertDialog around an inflated confirm layout with a message and two buttons. The
 * setters return this so calls can be chained, ending with show(). Cancel always just closes the
 * dialog, while confirm runs the caller's callback and then closes it.
 */
package com.calvadex.live.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.databinding.DialogConfirmBinding

class ConfirmDialog(context: Context, message: String) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).create()
    private var binding: DialogConfirmBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_confirm,
            null,
            false
        )
        dialog.setView(binding.root)
        // The transparent window background lets the layout's own drawn background show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.message.text = message
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setCancelable(flag: Boolean): ConfirmDialog {
        dialog.setCancelable(flag)
        return this
    }

    fun setPositiveButtonLabel(text: String): ConfirmDialog {
        binding.confirm.text = text
        return this
    }

    fun setNegativeButtonLabel(text: String): ConfirmDialog {
        binding.cancel.text = text
        return this
    }

    /**
     * Until this is called, confirm does nothing; calling again replaces the callback, which runs
     * before the dismiss.
     */
    fun setOnConfirmActionListener(f: () -> Unit): ConfirmDialog {
        binding.confirm.setOnClickListener{
            f()
            dialog.dismiss()
        }
        return this
    }

    fun show(): ConfirmDialog {
        dialog.show()
        return this
    }

    fun dismiss(): ConfirmDialog {
        dialog.dismiss()
        return this
    }
}
