/*
 * Shows a bottom sheet that asks the user to confirm deleting a room, and passes a confirmed
 * delete to the registered listener. A caller gets a new sheet from instance, chains
 * addOnDeleteListener and then shows it. The listener field is the only state shared between
 * registering the listener and the click handlers.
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
import com.calvadex.live.databinding.FragmentRoomDetailsDeleteBottomSheetBinding

class RoomDetailsDeleteBottomSheet : BottomSheetDialogFragment() {
    /**
     * The caller supplies this callback; deleteRoom runs only when the delete button is tapped,
     * just before the sheet closes.
     */
    interface RoomDetailsBottomSheetListener {
        fun deleteRoom()
    }
    private var mRoomDetailsBottomSheetListener: RoomDetailsBottomSheetListener? = null
    private lateinit var binding: FragmentRoomDetailsDeleteBottomSheetBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_details_delete_bottom_sheet, container, false)
        return binding.root
    }

    companion object {
        /**
         * Each read of this property builds a new sheet, so two reads never return the same
         * instance.
         */
        val instance: RoomDetailsDeleteBottomSheet
            get() = RoomDetailsDeleteBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, give the sheet container its custom background
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the background is set once and
                // not again on every later layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = getDialog() as BottomSheetDialog?
                val bottomSheet =
                    dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
            }
        })
        setupViews()
    }

    private fun setupViews() {
        binding.deleteShow.setOnClickListener {
            // If no listener is registered, tapping delete only closes the sheet.
            if (mRoomDetailsBottomSheetListener != null) {
                mRoomDetailsBottomSheetListener!!.deleteRoom()
            }
            dismissAllowingStateLoss()
        }
        binding.notNow.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.closeSheet.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so the call can be chained on instance; calling it again replaces the earlier
     * listener.
     */
    fun addOnDeleteListener(listener: RoomDetailsBottomSheetListener): RoomDetailsDeleteBottomSheet {
        mRoomDetailsBottomSheetListener = listener
        return this
    }
}
