/*
 * Shows a modal alert with a message and a single OK button, built on an AlertDialog with a
 * data-bound layout and a transparent window. The setters return this, so calls can be chained
 * before show(). By default OK dismisses the dialog. When the message mentions "update" in any
 * case, OK first opens this app's Play Store page.
 */
package com.calvadex.live.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.calvadex.live.R
import com.calvadex.live.databinding.DialogAlertBinding

class MeetingAlertDialog(context: Context, message: String) {
	private val dialog: AlertDialog = AlertDialog.Builder(context).create()
	private lateinit var binding: DialogAlertBinding
	
	init {
		binding = DataBindingUtil.inflate(
			LayoutInflater.from(context), R.layout.dialog_alert, null, false
		)
		dialog.setView(binding.root)
		dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
		binding.message.text = message
		binding.ok.setOnClickListener {
			// For example, "Please Update the app" lowercases to contain "update". If no store app
			// can handle the intent, the exception is swallowed and the dialog still closes.
			if(message.lowercase().contains("update")){
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse("market://details?id=${context.packageName}")
				intent.setPackage("com.android.vending")
				try {
					context.startActivity(intent)
				} catch (e: ActivityNotFoundException) {
				}
			}
			dialog.dismiss()
		}
		// The back key and outside taps do not close the dialog, so the user must press OK.
		dialog.setCancelable(false)
	}
	
	fun setOkButtonLabel(text: String): MeetingAlertDialog {
		binding.ok.text = text
		return this
	}
	
	fun setOnConfirmActionListener(f: () -> Unit): MeetingAlertDialog {
		// This replaces the default handler, so the store redirect no longer applies. f runs
		// before the dialog is dismissed.
		binding.ok.setOnClickListener {
			f()
			dialog.dismiss()
		}
		return this
	}
	
	fun show(): MeetingAlertDialog {
		dialog.show()
		return this
	}
	
	fun dismiss(): MeetingAlertDialog {
		dialog.dismiss()
		return this
	}
}
