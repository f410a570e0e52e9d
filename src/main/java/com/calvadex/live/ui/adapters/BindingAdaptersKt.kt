/*
 * Data binding adapters that turn layout attribute values into view state: icon choice,
 * visibility, tint, formatted times and styled text spans. Generated binding code calls each
 * top-level function when its attributes change, and JvmName fixes the class name under which Java
 * and the binding code see them.
 */
@file:JvmName("BindingAdaptersKt")

package com.calvadex.live.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.calvadex.live.R
import com.calvadex.live.utils.AppUtils

@BindingAdapter("raise_hand_disabled", "already_raised_hand")
fun setupHandRaiseButton(view: ImageView, isHandRaiseDisabled: Boolean, alreadyRaisedHand: Boolean) {
    // Disabled takes priority: if both flags are true, hand_raise_off is shown.
    when {
        isHandRaiseDisabled -> view.setImageResource(R.drawable.hand_raise_off)
        alreadyRaisedHand -> view.setImageResource(R.drawable.hand_down)
        else -> view.setImageResource(R.drawable.hand_raise)
    }
}

@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Unlike isVisible, a hidden view keeps its layout space.
 */
@BindingAdapter("isInvisible")
fun isInvisible(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("invitation_from", "invitation_topic")
fun setupInvitationPopupText(tv: TextView, from: String?, showTopic: String?) {
    // If either value is null, the existing text is left unchanged.
    if (from != null && showTopic != null) {
        val context = tv.context
        val mainIntro = String.format(context.getText(R.string.s_jee_ne_aapko).toString(), from)
        val subject = String.format(context.getString(R.string.s_invited_on_topic), "'$showTopic'")
        val message = SpannableStringBuilder("$mainIntro $subject")
        // The span starts after the joining space and covers the topic plus its two quotes. For
        // example, an intro of length 10 and topic "Yoga" give the range 11 to 17. That range is
        // the quoted topic only when the subject text begins with its placeholder.
        message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.yellow)),
                mainIntro.length + 1, mainIntro.length + showTopic.length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = message
    }
}

@BindingAdapter("showTypeDrawableStart")
fun setShowTypeDrawableStart(iv: ImageView, showType: Int) {
    // Only 1 and 2 have their own icons, and any other value gets the public icon.
    val drawable = when (showType) {
        1 -> R.drawable.ic_subscribers
        2 -> R.drawable.ic_private
        else -> R.drawable.ic_puclic_show
    }
    iv.setImageResource(drawable)
}

@BindingAdapter("imageViewTint")
fun setDrawableTint(iv: ImageView, color: Int) {
    ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(color))
}

@BindingAdapter("formattedTime")
fun formattedTime(tv: TextView, timeInLong: Long) {
    tv.text = AppUtils.formattedDateTimeFromUnix(timeInLong, 1)
}

@BindingAdapter("formattedOnlyTime")
fun formattedOnlyTime(tv: TextView, timeInLong: Long) {
    tv.text = AppUtils.formattedOnlyTimeFromUnix(timeInLong, 1)
}

@BindingAdapter("formattedOnlyDate")
fun formattedOnlyDate(tv: TextView, timeInLong: Long) {
    tv.text = AppUtils.formattedOnlyDateTimeFromUnix(timeInLong, 1)
}

@BindingAdapter("boldHostName")
fun boldHostName(tv: TextView, name: String?) {
    name ?: return
    val spannableString = SpannableString(name + " will host the Room")
    // The length plus 5 also covers " will", so "Ana" bolds "Ana will" (0 to 8). With
    // EXCLUSIVE_INCLUSIVE, text inserted at the span's end is also bolded.
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, name.length + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    tv.text = spannableString
}

@BindingAdapter("attendeesText")
fun attendeesText(tv: TextView, noOfMembers: Int) {
    // For example, 12 gives "12+ People Interested".
    tv.text = "$noOfMembers+ People Interested"
}
