/*
 * Shows the terms notice in a bottom-sheet dialog. onCreateView inflates the layout, renders the
 * underlined notice text, and wires the two taps. onActivityCreated runs after the view exists and
 * clears the sheet container's background, so only the inflated layout's own background is
 * visible.
 */
package com.syretro.android.fragments

import android.content.ActivityNotFoundException
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syretro.android.R

class BottomSheetFragmentTerms :  BottomSheetDialogFragment(){
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Make the bottom sheet container transparent
        val parentView = view!!.parent as View
        // The tint is cleared along with the color because a tint list is drawn over whatever
        // background is set.
        parentView.backgroundTintMode = PorterDuff.Mode.CLEAR
        parentView.backgroundTintList = ColorStateList.valueOf(0)
        parentView.setBackgroundColor(0)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.terms_bottom, container, false)
        val llPostit = view.findViewById<LinearLayout>(R.id.llPostit)

        val tv2 = view.findViewById<TextView>(R.id.tv2)
        tv2.text =Html.fromHtml("By proceeding you accept Vocala <u>Terms and Condition</u> and <u>Privacy Policy</u>")
        llPostit.setOnClickListener { view -> dialog!!.dismiss() }

        tv2.setOnClickListener {


            val builder = Uri.parse("https://www.terms-portal.example/app/terms")
            val intent = Intent(Intent.ACTION_VIEW,builder )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent is first pinned to one browser package. If that app is absent,
            // startActivity throws ActivityNotFoundException and the catch retries without a
            // package.
            intent.setPackage("com.android.chrome")
            try
            {
                context!!.startActivity(intent);
            }
            catch (e: ActivityNotFoundException){
                // Chrome is not installed, let the system pick a browser
                intent.setPackage(null)
                context!!.startActivity(intent)
            }
        }

        return view
    }

}
