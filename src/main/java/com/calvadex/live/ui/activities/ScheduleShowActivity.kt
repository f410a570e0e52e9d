/*
 * Lets a user create or edit a scheduled show (topic, description, start time and co-hosts), then
 * submits it through ScheduleShowViewModel. onCreate reads an optional show from the intent and
 * builds the view model around it. It wires the views before subscribing observers, so an edited
 * show fills the form. A date picker leads into a time picker, and together they set
 * showStartTimestamp; scheduleShow refuses to submit until that field holds a non-negative value.
 * Hosts are added from a search screen's result and removed through adapter callbacks, each routed
 * to the view model, whose host list flows back into the adapter. On success the saved show is
 * returned to the caller as the activity result.
 */
package com.calvadex.live.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.databinding.ActivityScheduleShowBinding
import com.calvadex.live.ui.adapters.PickedHostsAdapter
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.showShortToast
import com.calvadex.live.viewmodels.ScheduleShowViewModel
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ScheduleShowActivity : AppCompatActivity(), PickedHostsAdapter.ItemClickListener {

    private lateinit var binding: ActivityScheduleShowBinding
    private lateinit var viewModel: ScheduleShowViewModel
    private lateinit var pickedHostsAdapter: PickedHostsAdapter

    /**
     * Start time of the show in epoch milliseconds; -1 means nothing has been picked yet, which
     * blocks scheduleShow. It is set either by the time picker or from the show being edited.
     */
    private var showStartTimestamp = -1L

    companion object {
        private const val ARG_SHOW_TO_BE_EDITED = "show_info"
        /**
         * Opens this screen to edit an existing show; the result comes back to the given
         * fragment's onActivityResult under Constants.RC_SCHEDULE_SHOW, carrying the saved show
         * under "room_info".
         */
        fun editShow(fragment: Fragment, showInfo: RoomInfoBasic) {
            val intent =
                Intent(fragment.requireContext(), ScheduleShowActivity::class.java)
            intent.putExtra(ARG_SHOW_TO_BE_EDITED, showInfo)
            fragment.startActivityForResult(intent, Constants.RC_SCHEDULE_SHOW)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_show)

        // show to be edited
        val showToBeEdited = intent.getParcelableExtra<RoomInfoBasic>(ARG_SHOW_TO_BE_EDITED)

        // view model
        viewModel = ScheduleShowViewModel.factory(this, showToBeEdited)

        // Views must be set up before observers subscribe, since the edited-show observer writes
        // into the text fields and the host observer uses pickedHostsAdapter.
        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        // view states
        binding.topicLiveLength = 0
        binding.descLiveLength = 0
        binding.isSchedulingInProgress = false
        binding.formattedPickedTime = getString(R.string.pick_a_time_to_schedule_the_show)

        // adapter
        pickedHostsAdapter = PickedHostsAdapter(viewModel.bucketUrl, this)
        binding.pickedHosts.adapter = pickedHostsAdapter
        (binding.pickedHosts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.topicTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // ignored impl
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // ignored impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the bound character counter in step with the field on every edit; a null
                // sequence counts as 0.
                binding.topicLiveLength = s?.length ?: 0
            }
        })

        binding.descTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // ignored impl
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // ignored impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.descLiveLength = s?.length ?: 0
            }
        })

        // event listeners
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.schedule.setOnClickListener {
            scheduleShow()
        }

        binding.dateTimePicker.setOnClickListener {
            pickDate()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful search-user result is handled; a cancelled search or a missing
        // "picked_user" extra adds nothing.
        if (requestCode == Constants.RC_SEARCH_USER && resultCode == Activity.RESULT_OK) {
            val user = data?.getParcelableExtra<SearchedUser>("picked_user")
            user?.let {
                viewModel.addHost(it.name, it.username, it.agoraUid)
            }
        }

    }

    private fun scheduleShow() {
        val topic = binding.topicTextField.text.toString()
        val desc = binding.descTextField.text.toString()
        if (topic.isEmpty()) {
            binding.topicTextField.error = getString(R.string.warn_no_show_topic)
            binding.topicTextField.requestFocus()
            AppUtils.showInputMethod(binding.topicTextField)
            return
        } else if (topic.length < 1) {
            val msg = getString(R.string.msg_min_topic_length_not_satisfied)
            showShortToast(msg)
            return
        }

        // The -1 default means no date and time have been chosen yet.
        if (showStartTimestamp < 0) {
            showShortToast("Please select date & time")
            return
        }

        binding.isSchedulingInProgress = true

        // Each tap starts a new observation of a LiveData returned by the view model; the progress
        // flag is cleared when it emits, whether or not the show was saved.
        viewModel.scheduleShow(topic, desc, showStartTimestamp)
            .observe(this, Observer { showInfo ->
                binding.isSchedulingInProgress = false

                if (showInfo != null) {
                    if (viewModel.isInEditMode) {
                        showShortToast("Room updated successfully!")
                    } else {
                        // Only new shows are counted: the user property stage_hosted is
                        // incremented by 1 and a Schedule_Success event with no properties is
                        // sent.
                        val identify = Identify()
                            .add("stage_hosted", 1)
                        Amplitude.getInstance().identify(identify)

                        val propsMap: HashMap<String, Any> = HashMap()
                        AnalyticsManager.getInstance(applicationContext)
                            .sendEvent("Schedule_Success", propsMap)
                    }
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("room_info", showInfo)
                    })
                    finish()
                } else {
                    // unable to schedule show
                    showShortToast(getString(R.string.error_typical))
                }
            })
    }

    /**
     * Shows native material date picker to choose date from FUTURE
     */
    private fun pickDate() {
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setTitleText("Choose Date")
        // UTC midnight of today plus the minimum offset, which is 0 minutes here, so the earliest
        // selectable day is today and the window ends 21 days after it.
        val today =
            MaterialDatePicker.todayInUtcMilliseconds() + TimeUnit.MINUTES.toMillis(
                MIN_SCHEDULE_OFFSET_FROM_NOW_IN_MINUTES.toLong()
            )
        datePickerBuilder.setCalendarConstraints(CalendarConstraints.Builder().apply {
            val minDateLimit = DateValidatorPointForward.from(today)
            val maxDateLimit =
                DateValidatorPointBackward.before(today + TimeUnit.DAYS.toMillis(MAX_SCHEDULE_RANGE_IN_DAYS.toLong()))
            setValidator(
                CompositeDateValidator.allOf(
                    listOf<CalendarConstraints.DateValidator>(
                        minDateLimit,
                        maxDateLimit
                    )
                )
            )
        }.build())
        datePickerBuilder.setSelection(today)
        val datePicker = datePickerBuilder.build()
        datePicker.addOnPositiveButtonClickListener(object :
            MaterialPickerOnPositiveButtonClickListener<Long> {
            // A null selection ends the flow without opening the time picker.
            override fun onPositiveButtonClick(selection: Long?) {
                selection?.let {
                    pickTime(selection)
                }
            }
        })
        datePicker.show(supportFragmentManager, datePicker.toString())
    }

    /**
     * Shows native material time picker to choose relative time from FUTURE
     */
    private fun pickTime(dateInMillis: Long) {
        val timePickerBuilder = MaterialTimePicker.Builder().apply {
            setTitleText("Choose Time")
            setTimeFormat(TimeFormat.CLOCK_12H)
            setHour(12)
        }
        val timePicker = timePickerBuilder.build()
        timePicker.addOnPositiveButtonClickListener {
            // Milliseconds from midnight to the picked clock time, e.g. 14:30 gives (14 * 60 + 30)
            // * 60 * 1000 = 52,200,000.
            val offset = (timePicker.hour * 60 + timePicker.minute) * 60 * 1000
            // Whole-day division compares the picked UTC date with today's UTC date; only a date
            // of today needs the past-time check.
            if (dateInMillis / DateUtils.DAY_IN_MILLIS ==
                MaterialDatePicker.todayInUtcMilliseconds() / DateUtils.DAY_IN_MILLIS
            ) {
                // ensure time offset can't be in the past
                val now = Calendar.getInstance()
                // The left operand reads now before run resets it to local midnight, so the
                // difference is the milliseconds elapsed since midnight, plus the minimum offset;
                // e.g. at 09:15 the minimum is 33,300,000.
                val minOffset = now.timeInMillis - now.run {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    timeInMillis
                } + TimeUnit.MINUTES.toMillis(MIN_SCHEDULE_OFFSET_FROM_NOW_IN_MINUTES.toLong())
                if (offset < minOffset) {
                    showShortToast("Can't schedule the show in the past, pick another time.")
                    // A rejected time reopens the picker for the same date instead of keeping the
                    // old value.
                    pickTime(dateInMillis)
                    return@addOnPositiveButtonClickListener
                }
            }
            val cal = Calendar.getInstance()
            cal.timeInMillis = dateInMillis + offset
            // The picked date and time are read as UTC, then the zone offset is subtracted to get
            // the instant of that wall-clock time in local time; e.g. in UTC+2, 14:30 becomes
            // 12:30 UTC by removing 7,200,000.
            showStartTimestamp = cal.timeInMillis - cal.timeZone.getOffset(cal.timeInMillis)
            // set formatted string
            binding.dateTimePicker.text =
                AppUtils.formattedDateTimeFromUnix(showStartTimestamp, 2)
        }
        timePicker.show(supportFragmentManager, timePicker.toString())
    }

    private fun subscribeObservers() {

        //  take show to be edited as input
        viewModel.observeShowToBeEdited().observe(this, Observer {
            if (it != null) {
                binding.topicTextField.setText(it.topic)
                binding.descTextField.setText(it.description)
                // An edited show arrives with its start time, so scheduling works without
                // reopening the pickers.
                showStartTimestamp = it.startTime
                binding.formattedPickedTime =
                    AppUtils.formattedDateTimeFromUnix(it.startTime, 2)
            }
        })

        // get added hosts
        viewModel.observeShowHosts().observe(this, Observer {
            if (it != null)
                // A null list leaves the adapter unchanged; otherwise a fresh copy is submitted,
                // so the adapter never holds the view model's own list instance.
                pickedHostsAdapter.submitList(it.toMutableList())
        })

    }

    override fun onRemoveHostClicked(position: Int) {
        viewModel.removePickedHost(position)
    }

    override fun onAddAnotherHost() {
        // Already picked usernames are handed to the search screen, whose pick returns in
        // onActivityResult; at the limit nothing is launched.
        if (viewModel.getPickedHostsCount() < Constants.MAX_PICKED_HOSTS_COUNT) {
            SearchUserActivity.launchForResult(this, viewModel.getPickedHosts().map { it.username })
        } else {
            showShortToast("Host limit Reached")
        }
    }

}
