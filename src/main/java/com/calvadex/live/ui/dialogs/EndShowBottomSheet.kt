/*
 * Shows a bottom sheet for ending a show, with an optional description, a profile link and a close
 * button. Ending needs a second step: the end button opens a ConfirmDialog, and only its confirm
 * calls onEndShow on the host activity and logs the action. The description is kept in the saved
 * instance state, so it is still there after the fragment is recreated. The sheet's container gets
 * a custom background once the first layout pass is done.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.databinding.FragmentEndShowBottomSheetBinding
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.AppUtils

class EndShowBottomSheet(var description: String = "") : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentEndShowBottomSheetBinding
    private lateinit var mBottomSheetListener: EndShowBottomSheetListener

    private lateinit var application: Application

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment is built with the default empty description, so the saved value is
        // put back over it here.
        savedInstanceState?.let { description = it.getString("description", description) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("description", description)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        application = requireActivity().application
        // The host activity must implement EndShowBottomSheetListener, otherwise this cast throws
        // when the fragment is attached.
        mBottomSheetListener = requireActivity() as EndShowBottomSheetListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_end_show_bottom_sheet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once laid out, apply the custom background to the bottom sheet container
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the background is set once and not on every
                // later layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog?
                val foregroundContainer =
                    dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                foregroundContainer!!.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })

        binding.textView16.text = description


        // With no description, both the description text and textView15 are hidden.
        if (description.isEmpty()) {
            binding.textView16.visibility = View.GONE
            binding.textView15.visibility = View.GONE
        }

        binding.endShow.setOnClickListener {
            ConfirmDialog(
                requireContext(),
                getString(R.string.msg_end_show_confirmation)
            )
                .setPositiveButtonLabel("Close Room")
                .setNegativeButtonLabel(getString(R.string.not_now))
                .setOnConfirmActionListener {

                    mBottomSheetListener.onEndShow()

                    AppLogger.getInstance(application).log("ACTION: End show")
                }
                .show()
        }

        binding.viewProfile.setOnClickListener {
            // SessionDetails.joinDetails must be set here, because the !! throws on null.
            AppUtils.openProfileActivity(binding.viewProfile.context, SessionDetails.joinDetails!!.username)
        }
        binding.close.setOnClickListener {
            // dismissAllowingStateLoss also dismisses after the activity has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    interface EndShowBottomSheetListener {
        fun onEndShow()
    }
}
