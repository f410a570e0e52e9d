/*
 * Asks the user to confirm leaving a show, and shows an optional description and three buttons.
 * The room id and description come from the constructor and are carried across recreation in the
 * saved-state bundle. On attach, the hosting activity is taken as the listener. Leaving notifies
 * that listener, logs the action, records this room as the last hosted one when the timing rules
 * allow, and sends a local broadcast. The other two buttons only dismiss the sheet.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.databinding.FragmentLeaveShowBottomSheetBinding
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig

class ExitShowBottomSheet(var roomId: String = "", var description: String = "") :
    BottomSheetDialogFragment() {
    private lateinit var binding: FragmentLeaveShowBottomSheetBinding
    private lateinit var mBottomSheetListener: ExitShowBottomSheetListener
    private lateinit var application: Application

    interface ExitShowBottomSheetListener {
        fun onExitShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            roomId = it.getString("roomId", roomId)
            description = it.getString("description", description)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("description", description)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        application = requireActivity().application
        // The cast throws ClassCastException unless the activity implements this class's nested
        // ExitShowBottomSheetListener. The same-named interface in EvaluationBottomSheet is a
        // different type and does not satisfy it.
        mBottomSheetListener = requireActivity() as ExitShowBottomSheetListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_leave_show_bottom_sheet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so that the background is applied on the first layout only.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheetInternal =
                    bottomSheetDialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
                bottomSheetInternal!!.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })

        binding.textView16.text = description
        // With no description, both the text and its companion view are hidden.
        if (description.isEmpty()) {
            binding.textView16.visibility = View.GONE
            binding.textView15.visibility = View.GONE
        }
        binding.leaveRoom.setOnClickListener {
            mBottomSheetListener.onExitShow()
            AppLogger.getInstance(application).log("ACTION: Exit show")
            // When the first-time-hosted flag is false, the room and the host role are recorded at
            // once. Otherwise they are recorded only if the show ran longer than the remote-config
            // gap.
            if (!PreferenceManager.getInstance(context!!)
                    .getBoolean(PreferenceManager.IS_FIRST_TIME_HOSTED)
            ) {
                PreferenceManager.getInstance(context!!)
                    .putString(PreferenceManager.LAST_ROOM_HOSTED, roomId)
                PreferenceManager.getInstance(context!!)
                    .putString(PreferenceManager.LAST_ROLE_TAKE, "host")
            } else {
                // Milliseconds since the stored room start. For example, a start of 1000000 and a
                // current time of 1300000 give 300000, and the room is recorded only if the remote
                // gap is below that.
                val timeGap = System.currentTimeMillis() -
                        PreferenceManager.getInstance(context!!)
                            .getLong(PreferenceManager.TIME_ROOM_START)
                if (timeGap > RemoteConfig.getLong(R.string.room_feedback_gap)
                ) {
                    PreferenceManager.getInstance(context!!)
                        .putString(PreferenceManager.LAST_ROOM_HOSTED, roomId)
                    PreferenceManager.getInstance(context!!)
                        .putString(PreferenceManager.LAST_ROLE_TAKE, "host")
                }
            }
            val intent = Intent("feebackBroadcast")
            // setAction replaces the action passed to the constructor, so receivers get the action
            // "host".
            intent.setAction("host")
            LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
        }

        // Neither this button nor close notifies the listener; both only dismiss, tolerating an
        // already-saved state.
        binding.nowNow.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

}
