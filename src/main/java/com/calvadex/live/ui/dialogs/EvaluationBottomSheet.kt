/*
 * Shows a bottom sheet that summarizes a user's time in a room, using a report fetched from the
 * server for the given room id. The room id is kept across recreation in the saved-state bundle,
 * and the application is captured on attach for the API client. Once the view exists, the sheet
 * expands itself fully, starts the report request, logs an analytics event and fills its titles
 * from remote config. The response writes the total, listening and speaking times into three text
 * views, or zero placeholders for any non-200 or empty response.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvadex.live.R
import com.calvadex.live.data.models.EvalDetails
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.databinding.FragmentEvalutionCardBinding
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * roomId is a var so that onCreate can replace the constructor value with the one restored from
 * saved state.
 */
class EvaluationBottomSheet(var roomId: String = "") : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentEvalutionCardBinding
    private lateinit var application: Application

    interface ExitShowBottomSheetListener {
        fun onExitShow()
    }

    /**
     * Holds the report request; it is assigned only inside loaData, so reading it before
     * onViewCreated has run throws.
     */
    lateinit var checkQuestion: Call<EvalDetails>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current value when the bundle has no stored id.
        savedInstanceState?.let { roomId = it.getString("roomId", roomId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured here because loaData needs an Application for the API client, and it runs after
        // attach.
        application = requireActivity().application
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_evalution_card, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout must finish before the dialog's internal sheet view can be found and its behavior
        // changed.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheetInternal =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Expanding with a zero peek height opens the sheet at full height at once
                    // instead of partway.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = 0
                    it.setBackgroundResource(R.drawable.bg_bottom_sheet)
                }
                // Removed after the first pass so that later layouts don't expand the sheet again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The callback writes into binding, which is already inflated by this point.
        loaData(roomId)

        binding.endShow.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val map = HashMap<String, Any>()
        map["roomid"] = roomId
        AnalyticsManager.getInstance(context!!).sendEvent("Evaluation_Screen", map)

        binding.textView14.setText(RemoteConfig.getString(R.string.your_english_progress_title))
        binding.tag.setText(RemoteConfig.getString(R.string.your_english_progress_sub))

    }

    private fun loaData(roomid: String) {
        checkQuestion =
            ApiClient.getApiInterface(application).getRoomReport(
                PreferenceManager.getInstance(context!!).username, roomid
            )
        checkQuestion.enqueue(object : Callback<EvalDetails> {
            // A failed request only shows a toast, and none once the sheet is closed, so the
            // three time fields keep their layout defaults.
            override fun onFailure(call: Call<EvalDetails>, t: Throwable) {
                context?.let {
                    Toast.makeText(
                        it,
                        "Something went wrong! Please Try again later!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onResponse(
                call: Call<EvalDetails>,
                response: Response<EvalDetails>
            ) {
                val code = response.code()
                val body = response.body()
                // Both a 200 code and a body are required; any other code or a missing body falls
                // through to the zero placeholders.
                if (code == 200 && body != null) {
                    // time is multiplied by 1000 to match speakTime's scale, and listening is room
                    // time minus speaking time. For time 600 and speakTime 120000, room gets
                    // 600000, listen gets 480000 and speak gets 120000.
                    binding.listen.text =
                        AppUtils.formattedOnlyTimeWithoutAMFromUnix(
                            (body.time * 1000) - body.speakTime,
                            1
                        )
                    binding.room.text =
                        AppUtils.formattedOnlyTimeWithoutAMFromUnix((body.time * 1000), 1)
                    binding.speak.text =
                        AppUtils.formattedOnlyTimeWithoutAMFromUnix(body.speakTime, 1)
                } else {
                    binding.listen.text = "00.00.00"
                    binding.room.text = "00.00.00"
                    binding.speak.text = "00.00.00"
                }

            }
        })
    }
}
