/*
 * Shows a bottom sheet of show actions (delete, edit, share, close) and reports the chosen action
 * to one listener. Callers build it with getInstance so the host flag is in the fragment
 * arguments, set the listener through addOnDeleteListener, then show it. onViewCreated reads the
 * flag into the layout binding and wires the buttons. Each action calls the listener if one is set
 * and then dismisses the sheet, and delete asks for confirmation first.
 */
package com.calvadex.live.ui.dialogs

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
import com.calvadex.live.databinding.FragmentShowOptionsBottomSheetBinding

class ShowOptionsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentShowOptionsBottomSheetBinding
    private var isHost = false
    private var mOptionsBottomSheetListener: ShowOptionsBottomSheetListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_show_options_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` means the sheet must be built through getInstance, or this throws; if the key
        // is missing the flag defaults to false.
        isHost = arguments!!.getBoolean(ARG_IS_HOST, false)
        // Applies the sheet background once the dialog has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener before doing the work makes the background apply on the
                // first layout pass only, not on every relayout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })
        // Hands the flag to the data-binding layout, so it can use it in its expressions.
        binding.isHost = isHost
        binding.deleteShow.setOnClickListener {
            // onDelete runs only from the confirm action; declining leaves this sheet open, since
            // dismiss is called only there.
            ConfirmDialog(requireContext(), getString(R.string.msg_delete_show_confirmation))
                .setPositiveButtonLabel(getString(R.string.yes_delete_room))
                .setNegativeButtonLabel(getString(R.string.not_now))
                .setOnConfirmActionListener {
                    // With no listener set, confirming only closes the sheet.
                    mOptionsBottomSheetListener?.onDelete()
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss
                    // throws once instance state has been saved.
                    dismissAllowingStateLoss()
                }
                .show()
        }
        binding.edit.setOnClickListener {
            mOptionsBottomSheetListener?.onEdit()
            dismissAllowingStateLoss()
        }
        binding.share.setOnClickListener {
            mOptionsBottomSheetListener?.onShare()
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Keeps a single listener for all three callbacks and replaces any earlier one. It returns
     * this so the call can chain after getInstance.
     */
    fun addOnDeleteListener(listenerOptions: ShowOptionsBottomSheetListener): ShowOptionsBottomSheet {
        mOptionsBottomSheetListener = listenerOptions
        return this
    }

    interface ShowOptionsBottomSheetListener {
        fun onDelete()
        fun onEdit()
        fun onShare()
    }

    companion object {
        private const val ARG_IS_HOST = "isHost"
        /**
         * Puts the flag in the arguments bundle, which is where onViewCreated reads it back.
         */
        fun getInstance(isHost: Boolean): ShowOptionsBottomSheet {
            val args = Bundle()
            args.putBoolean(ARG_IS_HOST, isHost)
            val fragment = ShowOptionsBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
