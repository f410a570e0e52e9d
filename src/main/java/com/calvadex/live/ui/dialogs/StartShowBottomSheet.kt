/*
 * Shows a bottom sheet where the user picks a topic and a show type, then starts a live show.
 * onAttach captures the context, the application, an optional host-activity listener and a
 * fragment-scoped StartShowViewModel. setupViews then loads seven topic texts from RemoteConfig
 * and wires every button. The view model's topic and type are fed back into the binding, and a
 * non-null binding.topic is what lets start_show send the request. Tapping a topic stores it under
 * TOPIC_COPY_ROOM, which showEnterTopicDialog passes to EnterShowTopicDialog; the pref is cleared
 * when the views are set up and before a manual topic entry.
 */
package com.calvadex.live.ui.dialogs

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onesignal.OneSignal
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.databinding.FragmentStartShowBottomSheetBinding
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.StartShowViewModel

class StartShowBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Stays null unless the hosting activity implements StartShowBottomSheetListener, so the
     * callback is skipped otherwise.
     */
    private var mBottomSheetListener: StartShowBottomSheetListener? = null

    private lateinit var mContext: Context
    private lateinit var binding: FragmentStartShowBottomSheetBinding
    private lateinit var viewModel: StartShowViewModel
    private lateinit var application: Application

    /**
     * These defaults last only until setupViews overwrites all seven with RemoteConfig values.
     */
    var topic1: String = "Intro in English"
    var topic2: String = "Talk In English"
    var topic3: String = "Mistakes In English Speaking"
    var topic4: String = "Hi, lets talk"
    var topic5: String = "Learn new words"
    var topic6 = "Learn new words"
    var topic7 = "Learn new words"


    /**
     * Called after a successful start, once LiveStreamActivity has been launched and the sheet
     * dismissed.
     */
    interface StartShowBottomSheetListener {
        fun onShowStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        // Kept so that logging and analytics in startShow's callback do not need the fragment's
        // own context after dismissal.
        application = requireActivity().application

        if (requireActivity() is StartShowBottomSheetListener) {
            mBottomSheetListener = requireActivity() as StartShowBottomSheetListener
        }

        // Scoped to this fragment, so the topic and type live as long as this sheet's view model
        // does.
        viewModel = ViewModelProviders.of(this).get(StartShowViewModel::class.java)
    }


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_show_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog's design_bottom_sheet view can only be found once layout has happened, so the
        // sheet is adjusted in the first global layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // With a peek height of 0, the collapsed state shows nothing, so the sheet is
                    // either fully expanded or out of view.
                    behavior.peekHeight = 0
                    bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
                }

                // Removing the listener makes the expand, peek and background changes run once
                // instead of on every layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        setupViews()
        subscribeObservers()
    }



    private fun setupViews() {

        // Clears any topic copied during an earlier opening, so it is not passed to the next topic
        // dialog.
        PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,"")

        topic1 = RemoteConfig.getString(R.string.topic1)
        topic2 = RemoteConfig.getString(R.string.topic2)
        topic3 = RemoteConfig.getString(R.string.topic3)
        topic4 = RemoteConfig.getString(R.string.topic4)
        topic5 = RemoteConfig.getString(R.string.topic5)
        topic6 = RemoteConfig.getString(R.string.topic6)
        topic7 = RemoteConfig.getString(R.string.topic7)


        // The progress flag starts false and is set true only while a start request is pending in
        // startShow.
        binding.setIsShowStartIsInProgress(false)
        binding.startShow.setOnClickListener(this)
        binding.setShowTopic.setOnClickListener(this)
        binding.privateShow.setOnClickListener(this)

        binding.topicOne.setOnClickListener(this)
        binding.topicTwo.setOnClickListener(this)
        binding.topicThree.setOnClickListener(this)
        binding.topicFour.setOnClickListener(this)
        binding.topicFive.setOnClickListener(this)
        binding.topicSix.setOnClickListener(this)
        binding.topicSeven.setOnClickListener(this)
        // Topics six and seven are optional: an empty RemoteConfig value hides that row, though
        // its text is still assigned below.
        if(topic6.isEmpty()){
            binding.topicSix.visibility = View.GONE
        }
        if(topic7.isEmpty()){
            binding.topicSeven.visibility = View.GONE
        }
        binding.close.setOnClickListener(this)

        binding.topicOneText.text = topic1
        binding.topicTwoText.text = topic2
        binding.topicThreeText.text = topic3
        binding.topicFourText.text = topic4
        binding.topicFiveText.text = topic5
        binding.topicSixText.text = topic6
        binding.topicSevenText.text = topic7

    }

    /**
     * Every selection is logged.
     */
    private fun setShowType(type: Int) {
        // The chosen type goes to the view model; the binding is updated only through the
        // observeShowType observer in subscribeObservers.
        viewModel.setShowType(type)

        AppLogger.getInstance(application).log("ACTION: Selected show type $type")
    }




    /**
     * Maps a type to its label: 1 gives start_show_3, 2 gives start_show_4, and any other value,
     * such as 0, gives start_show_2 with a leading space.
     */
    private fun getShowTypeString(type: Int): String {
        val text = when(type) {
            1    -> getString(R.string.start_show_3)
            2    -> getString(R.string.start_show_4)
            else -> " " + getString(R.string.start_show_2)
        }

        if(binding.topic != null) {
            return "$text"
        }

        return text
    }

    private fun subscribeObservers() {

        // Null or empty topics are ignored, so binding.topic stays null until a non-empty topic
        // arrives, and until then start_show opens the topic dialog instead.
        viewModel.observeShowTopic().observe(viewLifecycleOwner, object: androidx.lifecycle.Observer<String> {
            override fun onChanged(key: String?) {
                if (key != null && key.isNotEmpty()) {

                    if (key.length >= 1) {
                        binding.setTopic(key)
                    }
                }
            }
        })

        // Mirrors the view model's show type into the binding for each emitted value.
        viewModel.observeShowType().observe(viewLifecycleOwner, object: androidx.lifecycle.Observer<Int> {
            override fun onChanged(key: Int) {
                binding.setShowType(key)
            }
        })


    }

    private fun startShow() {

        // The tag and the log entry are sent before the username check, so they happen even when
        // the method returns early.
        OneSignal.sendTag("RoomHosted", "Yes")
        AppLogger.getInstance(application).log("ACTION: Start show!")


        val userId = viewModel.prefs.username

        // An empty username returns without sending any request, and without the progress flag.
        if(userId.isEmpty()) {
            return
        }

        // Set just before the request and cleared in the callback whether or not a room came back.
        binding.setIsShowStartIsInProgress(true)

        // Each call observes the LiveData returned by that request, tied to the view's lifecycle.
        viewModel.startShow(userId).observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<RoomDetails?> {

            override fun onChanged(response: RoomDetails?) {
               binding.setIsShowStartIsInProgress(false)
               // A null response counts as failure: the sheet stays open and a generic error toast
               // is shown.
               if(response!=null) {

                   AppLogger.getInstance(application).log("Started show of type: ${response.info.showType} with roomId: ${response.info.roomId}")

                   // Records the stage_hosted user property in Amplitude as 1 for this user.
                   val userProperties = Identify().add("stage_hosted", 1)
                   Amplitude.getInstance().identify(userProperties)



                   // Launch comes first and uses mContext captured in onAttach; the sheet is then
                   // dismissed and the listener notified, in that order.
                   LiveStreamActivity.launch(mContext, response, true)
                   dismissAllowingStateLoss()
                   mBottomSheetListener?.onShowStarted()
                   // The event carries the host name, topic and room id taken from the returned
                   // room details.
                   var parameter1 = HashMap<String, Any>()
                   parameter1.put("host_name", response.info.host.name)
                   parameter1.put("stage_name",response.info.topic)
                   parameter1.put("stage_id",response.info.roomId)

                   AnalyticsManager.getInstance(application).sendEvent("Stage_hosted",parameter1)
               }
                else {
                   mContext.showShortToast(getString(R.string.error_typical))
               }
            }
        })

    }

    /**
     * Dispatches by view id; a null view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == null)
            return

        when (v.id) {
            R.id.start_show -> {

                // Start requires a topic; without one the topic dialog opens with whatever
                // TOPIC_COPY_ROOM holds, which is empty unless a topic row was tapped since setup.
                if (binding.topic != null) {
                    startShow()
                }else{
                    showEnterTopicDialog()
                }


            }
            // A topic tap copies that topic to the clipboard, using its text as both label and
            // content, and stores it in TOPIC_COPY_ROOM. For example, tapping topic three, then
            // start_show with no topic set, passes topic3 to the dialog.
            R.id.topic_one->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic1,topic1)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic1)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_two->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic2,topic2)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic2)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_three->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic3,topic3)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic3)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_four->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic4,topic4)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic4)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_five->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic5,topic5)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic5)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_six->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic6,topic6)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic6)
                war.setPrimaryClip(rayData)
            }
            R.id.topic_seven->{
                val war = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val rayData = ClipData.newPlainText(topic7,topic7)

                Toast.makeText(activity,"Copy to clipboard!",Toast.LENGTH_SHORT).show()
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,topic7)
                war.setPrimaryClip(rayData)
            }
            // Manual entry clears the stored topic first, so the dialog receives an empty string
            // even after a topic row was tapped.
            R.id.set_show_topic -> {
                PreferenceManager.getInstance(context!!).putString(PreferenceManager.TOPIC_COPY_ROOM,"")

                showEnterTopicDialog()
            }
            // The box toggles itself: checked is a private show (2), unchecked a public one (0).
            R.id.private_show -> setShowType(if (binding.privateShow.isChecked) 2 else 0)
            // dismissAllowingStateLoss does not fail if the click arrives after state has been
            // saved.
            R.id.close -> dismissAllowingStateLoss()
        }

    }

    /**
     * The stored copied topic is read here and handed to EnterShowTopicDialog. The entered topic
     * goes only to viewModel.setShowTopic, and binding.topic changes only when observeShowTopic
     * emits a non-empty value.
     */
    private fun showEnterTopicDialog() {

        val topic = PreferenceManager.getInstance(context!!).getString(PreferenceManager.TOPIC_COPY_ROOM)
        EnterShowTopicDialog(mContext,topic)
            .setOnSetTopicActionListener { newTopic ->
                viewModel.setShowTopic(newTopic)
            }
            .show()
    }



}
