/*
 * Serves both stages of the post-room feedback flow from one fragment class, choosing the stage in
 * onCreateView by whether a rating argument is present. The rating stage passes its chosen rating
 * to a fresh instance through that instance's arguments, dismisses itself and shows the new
 * instance. The message stage pre-fills the rating, sends one analytics event on submit, then
 * swaps its content for a thanks view. Both stages read the LAST_* values from the
 * PreferenceManager singleton and clear LAST_ROOM_HOSTED, either through done or after sending.
 */
package com.calvadex.live.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.databinding.FragmentHostFeedbackBinding
import com.calvadex.live.databinding.FragmentHostFeedbackMessageBinding
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.PreferenceManager

/**
 * Asks for a rating of the last room the user left (the LAST_* preferences the live room wrote).
 * A rating opens a second sheet on the same manager for a message; sending it logs the RoomRating
 * event. Not now or a sent message clears LAST_ROOM_HOSTED, so the room is asked about once.
 */
class FeedbackHostBottomSheet(private val manager: FragmentManager? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val prefs = PreferenceManager.getInstance(requireContext())
        // Read when the view is built, while the room id and role are read only when submit is
        // pressed.
        val hostName = prefs.getString(PreferenceManager.LAST_HOST_NAME)
        // This is null only when the fragment has no arguments bundle at all; a bundle without the
        // key still yields 0f and opens the message stage.
        val rating = arguments?.getFloat("rating")
        if (rating == null) {
            val binding: FragmentHostFeedbackBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_host_feedback, container, false)
            binding.notNow.setOnClickListener { done(prefs) }
            binding.submit.setOnClickListener {
                val next = FeedbackHostBottomSheet(manager)
                next.arguments = Bundle().apply { putFloat("rating", binding.indicatorRatingbar.rating) }
                dismiss()
                // The constructor's manager is handed on to the next instance and used first, with
                // this sheet's parent manager as the fallback when none was given.
                next.show(manager ?: parentFragmentManager, FeedbackHostBottomSheet::class.java.toString())
            }
            return binding.root
        }
        val binding: FragmentHostFeedbackMessageBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_host_feedback_message, container, false)
        binding.indicatorRatingbar.rating = rating
        binding.notNow.setOnClickListener { done(prefs) }
        binding.submit.setOnClickListener {
            AnalyticsManager.getInstance(requireContext()).sendEvent(
                AnalyticsManager.Events.RoomRating, hashMapOf(
                    AnalyticsManager.Property.stage_id to prefs.getString(PreferenceManager.LAST_ROOM_HOSTED),
                    AnalyticsManager.Property.host_name to hostName,
                    "role" to prefs.getString(PreferenceManager.LAST_ROLE_TAKE),
                    "rating" to binding.indicatorRatingbar.rating,
                    "message" to binding.messageInput.text.toString()
                )
            )
            // The event map has already read LAST_ROOM_HOSTED as stage_id by this point; clearing
            // it earlier would send the cleared value instead of the room.
            prefs.putString(PreferenceManager.LAST_ROOM_HOSTED, "")
            // The sheet stays open on the thanks view instead of dismissing, unlike the not-now
            // path.
            binding.main.visibility = View.GONE
            binding.thanks.visibility = View.VISIBLE
        }
        return binding.root
    }

    /**
     * Shared by the not-now button of both stages, so declining at either stage stops the prompt
     * for this room.
     */
    private fun done(prefs: PreferenceManager) {
        prefs.putString(PreferenceManager.LAST_ROOM_HOSTED, "")
        dismiss()
    }
}
