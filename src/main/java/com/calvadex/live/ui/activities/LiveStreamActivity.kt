/*
 * Joins a live audio room and hosts its screen until the user leaves or the show ends. onCreate
 * reads the room id and then sets up the socket handler and view model. joinRoom fetches the room
 * details; when they arrive it connects the socket with the room's pubnubSID, subscribes the
 * observers and asks the view model to join. The join result comes back as a code on
 * observeChannelJoinSuccess, which either swaps in LiveStreamFragment or shows an error, an alert
 * or a toast. Socket events for show end, blocking and auto refresh are handled there as well. A
 * Realtime Database listener pops up a dialog for any message written under room/message. Leaving
 * goes through confirmExit, and the static IS_JOINED flag is true from onCreate until onDestroy.
 */
package com.calvadex.live.ui.activities

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.onesignal.OneSignal
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.SessionDetails
import com.calvadex.live.data.models.UserRole
import com.calvadex.live.data.repositories.RoomDetailsRepository
import com.calvadex.live.databinding.ActivityLiveBinding
import com.calvadex.live.ui.dialogs.EndShowBottomSheet
import com.calvadex.live.ui.dialogs.ExitShowBottomSheet
import com.calvadex.live.ui.dialogs.HostProfileBottomSheet
import com.calvadex.live.ui.dialogs.MeetingAlertDialog
import com.calvadex.live.ui.fragments.LiveStreamFragment
import com.calvadex.live.ui.fragments.LiveStreamFragmentListener
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppLogger
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig
import com.calvadex.live.viewmodels.LiveStreamViewModel

private const val TAG = "LiveStreamActivity"

/**
 * Matched in onRequestPermissionsResult to pick out the microphone request made for speaker
 * permissions.
 */
private const val RC_PERMISSION_RECORD_AUDIO = 201

class LiveStreamActivity : AppCompatActivity(),
        LiveStreamFragmentListener, ExitShowBottomSheet.ExitShowBottomSheetListener, EndShowBottomSheet.EndShowBottomSheetListener, HostProfileBottomSheet.HostProfileListener {

    companion object {
        private const val KEY_ROOM_ID = "roomId"
        private const val KEY_ROOM_DETAILS = "roomDetails"
        private const val KEY_IS_FROM_START_SHOW = "isFromStartShow"

        /**
         * Only the RoomDetails overload of launch checks this flag; the room id overload and the
         * notification's intent start the activity regardless.
         */
        var IS_JOINED = false
        @JvmStatic
        fun launch(context: Context, roomId: String) {
            context.startActivity(getDefaultLaunchIntent(context, roomId))
        }

        /**
         * This intent carries only the room id, so roomDetails stays null and isFromStartShow
         * false; REORDER_TO_FRONT brings a running instance forward instead of creating another.
         */
        fun getDefaultLaunchIntent(context: Context, roomId: String) =
                Intent(context, LiveStreamActivity::class.java).putExtra(KEY_ROOM_ID, roomId)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        /**
         * Does nothing while IS_JOINED is true, so a second room can't be opened over a joined one
         * through this path.
         */
        @JvmStatic
        fun launch(context: Context, roomDetails: RoomDetails, isFromStartShow: Boolean) {
            if (!IS_JOINED) {
                val intent = Intent(context, LiveStreamActivity::class.java)
                intent.putExtra(KEY_ROOM_ID, roomDetails.info.roomId)
                intent.putExtra(KEY_ROOM_DETAILS, roomDetails)
                intent.putExtra(KEY_IS_FROM_START_SHOW, isFromStartShow)
                context.startActivity(intent)
            }
        }

    }

    private lateinit var roomId: String
    private var roomDetails: RoomDetails? = null
    private var olDRoomDetails: RoomDetails? = null

    private lateinit var binding: ActivityLiveBinding
    private lateinit var viewModel: LiveStreamViewModel
    private var isFromStartShow = false
    private var mSocketEventHandler: SocketEventHandler? = null

    /**
     * Created during construction on the main thread, so the runnable posted on it also runs on
     * the main thread.
     */
    private val mHandler = Handler()
    /**
     * The runnable reschedules itself through startTimer, so the one call in onCreate keeps a 40 s
     * chain going until onDestroy removes the callback.
     */
    private val secondAdder: Runnable = Runnable {
        viewModel.addOnScreenTimer()
        startTimer()
    }

    /**
     * Stays false for the first onResume, so the room isn't refreshed right after joining; onStop
     * sets it, so every later return to the screen refreshes.
     */
    private var mFlagIsRefreshOnResumeEnabled = false

    lateinit var value: FirebaseDatabase
    lateinit var showMessage: DatabaseReference
    lateinit var showTitle: DatabaseReference
    private var showTitleListener: ValueEventListener? = null

    // Adds on-screen time every 40 seconds while the activity is alive
    fun startTimer() {
        mHandler.postDelayed(secondAdder, 40000)
    }
    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live)


        // Throws if the intent has no room id; both launch helpers always put one.
        roomId = intent.getStringExtra(KEY_ROOM_ID)!!
        roomDetails = intent.getParcelableExtra(KEY_ROOM_DETAILS)
        isFromStartShow = intent.getBooleanExtra(KEY_IS_FROM_START_SHOW, false)

        // The first tick fires 40 s later, after onCreate has assigned viewModel, which the
        // runnable uses.
        startTimer()
        FirebaseCrashlytics.getInstance().setCustomKey("roomId", roomId)
        IS_JOINED = true
        AnalyticsManager.getInstance(applicationContext)
                .sendEvent("Tech_Stage_JoinStarted", hashMapOf("roomid" to roomId))

        OneSignal.sendTag("RoomJoined", "Yes")

        // confirmExit reads this start time later to decide whether to save feedback data.
        PreferenceManager.getInstance(applicationContext).putLong(PreferenceManager.TIME_ROOM_START, System.currentTimeMillis())

        mSocketEventHandler = SocketEventHandler.getInstance(application)
        // Room events are set up on the shared handler here; joinRoom connects it to the room once
        // the details arrive.
        SocketEventHandler.getInstance(application).initRoomEvents()

        viewModel = LiveStreamViewModel.factory(this, roomId)


        setupViews()
        joinRoom()
        value = FirebaseDatabase.getInstance("https://your-project-id-default-rtdb.asia-southeast1.firebasedatabase.app")
        showMessage = value.getReference("room/showMessage")
        showTitle = value.getReference("room/message")

        // The returned listener is kept so onDestroy can detach it. Firebase calls onDataChange
        // once with the current value and again on each change, and each non-blank value opens a
        // new dialog.
        showTitleListener = showTitle.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    if (!snapshot.getValue(String::class.java)!!.isNullOrBlank()) {
                        val builder = AlertDialog.Builder(this@LiveStreamActivity, R.style.AlertDialogStyle)
                        builder.setMessage(snapshot.getValue(String::class.java))
                                .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                .setOnDismissListener {

                                }
                                .show()
                    }
                }
            }

            // Read errors are ignored, so no dialog shows and nothing is retried.
            override fun onCancelled(error: DatabaseError) {

            }
        })


    }


    /**
     * The progress flag is cleared by showError or by join code 1; the retry button calls this
     * again for a full new attempt.
     */
    private fun joinRoom() {
        Log.d("LIVE_DEBUG", "JOINROOM:" + roomId)

        viewModel.getRoomDetails(roomId, object : RoomDetailsRepository.RoomDetailsCallback {
            override fun onData(roomInfo: RoomDetails?) {
                if (roomInfo != null) {
                    // The socket is connected before subscribeObservers so the show end, block and
                    // refresh streams are bound to this room's channel.
                    SocketEventHandler.getInstance(application).connect(roomInfo.info.pubnubSID)
                    subscribeObservers()
                    viewModel.run {

                        // The join callback is empty; the outcome arrives as a code through
                        // observeChannelJoinSuccess instead.
                        joinShow(roomInfo, object : LiveStreamViewModel.joinCallBack {
                            override fun joinned() {
                            }
                        })
                    }
                } else showError("This " + "room " + "is ended!")
            }
        })
        binding.isJoinRequestInProgress = true

    }


    private fun setupViews() {

        binding.versionCode.text = 21.toString()
        binding.isError = false
        binding.isFromStartShow = isFromStartShow
        binding.retry.setOnClickListener {
            binding.isError = false
            joinRoom()
        }
    }

    private fun subscribeObservers() {
        // Codes map as 1 success, 2 app too old, 420 blocked, 404 not found; any other code or
        // null shows the retry error. Crashlytics tags those two cases "Error:405" and
        // "Error:406", so a code of 503 logs as 405.
        viewModel.observeChannelJoinSuccess().observe(this, Observer { errorCode ->
            if (errorCode != null) {
                when (errorCode) {
                    1 -> {
                        binding.isJoinRequestInProgress = false
                        // commitAllowingStateLoss lets the fragment go in even if the result
                        // arrives after onSaveInstanceState, for example while the app is in the
                        // background.
                        supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.container_view, LiveStreamFragment.newInstance(roomId))
                                .commitAllowingStateLoss()
                        AnalyticsManager.getInstance(applicationContext)
                                .sendEvent("Tech_Stage_Join_Complete", hashMapOf("roomid" to roomId))

                        PreferenceManager.getInstance(applicationContext).putString(PreferenceManager.LAST_HOST_NAME, viewModel.roomInfo.originalHost)


                        AppLogger.getInstance(application).log("Joined meeting successfully. roomId: $roomId")

                    }
                    2 -> {
                        showMinVersionNotSatisfiedAlert()
                        FirebaseCrashlytics.getInstance().log("Error:2")
                    }
                    420 -> {//room blocked
                        showBlockedAlert()
                        FirebaseCrashlytics.getInstance().log("Error:420")

                    }
                    404 -> {
                        showToast(getString(R.string.msg_room_not_found))
                        finish()
                        AppLogger.getInstance(application).log("404 Couldn't find the room.")
                        FirebaseCrashlytics.getInstance().log("Error:404")
                    }
                    else -> {
                        showError(getString(R.string.error_couldn_t_join))
                        AppLogger.getInstance(application).log("Something went wrong while joining the room.")
                        FirebaseCrashlytics.getInstance().log("Error:405")

                    }
                }
            } else {
                showError(getString(R.string.error_couldn_t_join))
                AppLogger.getInstance(application).log("Something went wrong while joining the room.")
                FirebaseCrashlytics.getInstance().log("Error:406")
            }
        })

        // Reports true at once if the microphone is already granted; otherwise a request starts
        // and onRequestPermissionsResult reports the answer.
        viewModel.observerSpeakerPermissions().observe(this, Observer {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, RC_PERMISSION_RECORD_AUDIO)) {
                viewModel.speakerPermissionsGranted(true)
            }
        })

        SocketEventHandler.getInstance(application).apply {
            // The socket handler is shared, so only events for this roomId end the screen. A
            // server message is shown to everyone, while the default text is shown only to users
            // who are not the host.
            observeShowEnd().observe(this@LiveStreamActivity, Observer { showEndEvent ->
                if (showEndEvent != null && showEndEvent.roomId == roomId) {
                    if (showEndEvent.message != null) {
                        showToast(showEndEvent.message)
                    } else if (viewModel.observeUserRole().value != UserRole.Host) {
                        // Speaker or Listener or whatever
                        showToast(getString(R.string.msg_show_ended))
                    }
                    viewModel.leaveRoom(true)
                    finish()
                    AppLogger.getInstance(application).log("SOCKET_EVENT: Current show ended.", true)
                }
            })
            // Only a block aimed at this user's join username triggers the alert.
            observeBlockEvent().observe(this@LiveStreamActivity, Observer { memberDetails ->
                if (memberDetails != null && memberDetails.memberUsername == viewModel.joinDetails.username) {
                    showBlockedAlert()
                }
            })
            // Any non-null auto refresh event reloads the room.
            observerAutoRefresh().observe(this@LiveStreamActivity, Observer { autorefreshObj ->
                autorefreshObj?.let { viewModel.refreshRoom() }
            })

        }
    }

    /**
     * Hides the progress state and shows the message in the error layout, whose retry button calls
     * joinRoom.
     */
    private fun showError(errorMessage: String) {
        binding.errorMessage.text = errorMessage
        binding.isJoinRequestInProgress = false
        binding.isError = true
    }

    private fun showMinVersionNotSatisfiedAlert() {
        MeetingAlertDialog(this, "Minimum app version to use this feature not satisfied!")
                .setOnConfirmActionListener {
                    viewModel.leaveRoom(true)
                    finish()
                }
                .show()
    }

    private fun showBlockedAlert() {
        MeetingAlertDialog(this, "You've been blocked!")
                .setOnConfirmActionListener {
                    viewModel.leaveRoom(true)
                    finish()
                }
                .show()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This overload returns true only when the permission is already held; otherwise it starts a
     * request and returns false.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {

        Log.i(LiveStreamActivity::class.java.simpleName, "checkSelfPermission $permission $requestCode")

        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
            return false
        }

        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_PERMISSION_RECORD_AUDIO) {
            // grantResults can be empty when the request is interrupted, so that counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.speakerPermissionsGranted(true)
            } else {
                viewModel.speakerPermissionsGranted(false)
                showToast("Permission denied")
            }
        }
    }

    override fun onLeaveMeeting() {
        confirmExit()
    }

    override fun onNavigateUpPress() {
        confirmExit()
    }

    /**
     * Any exception while reading room info or sending the event is swallowed, so leaving and
     * finishing still happen.
     */
    override fun onExitShow() {
        try{
            AnalyticsManager.getInstance(applicationContext).sendEvent("Stage_left", hashMapOf("host_name" to viewModel.roomInfo.host.name, "stage_name" to viewModel.roomInfo.topic, "stage_id" to viewModel.roomInfo.roomId))
        }
        catch (e:Exception){}

        viewModel.leaveRoom()
        finish()
    }

    /**
     * Only users with admin privileges can end the show, and this screen does not finish itself
     * here.
     */
    override fun onEndShow() {
        if (SessionDetails.hasAdminPrivileges()) {
            viewModel.endShow()
        }
    }

    /**
     * Hosts and moderators get the exit sheet; everyone else leaves at once. For them feedback
     * data is saved only when the time since joining exceeds the remote gap in milliseconds: after
     * 600000 ms in the room with a gap of 300000, the three values are written.
     */
    private fun confirmExit() {
        if (SessionDetails.isHost() || SessionDetails.isModerator) {
            ExitShowBottomSheet(roomId, viewModel.roomInfo.description).show(supportFragmentManager, ExitShowBottomSheet::class.simpleName)
        } else {
            // finish only schedules closing the activity, so the preference writes below still
            // run.
            onExitShow()
            val currentTime = System.currentTimeMillis()
            val lastTime = PreferenceManager.getInstance(applicationContext).getLong(PreferenceManager.TIME_ROOM_START)
            if (currentTime - lastTime > RemoteConfig.getLong(R.string.room_feedback_gap)) {
                PreferenceManager.getInstance(applicationContext).putString(PreferenceManager.LAST_ROOM_HOSTED, roomId)
                PreferenceManager.getInstance(applicationContext).putString(PreferenceManager.LAST_ROLE_TAKE, "other")
                PreferenceManager.getInstance(applicationContext).putString(PreferenceManager.LAST_HOST_NAME, viewModel.roomInfo.originalHost)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen name includes the room id, so analytics can tell rooms apart.
        FirebaseAnalytics.getInstance(applicationContext).setCurrentScreen(this, "room_$roomId", null)

        // Keeps the screen ON
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (mFlagIsRefreshOnResumeEnabled) {
            viewModel.refreshRoom()
        }

    }

    override fun onStop() {
        super.onStop()
        mFlagIsRefreshOnResumeEnabled = true

        // Clears the keep screen on flag!
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Stops the timer chain, detaches the database listener and clears the session, then resets
     * IS_JOINED so the RoomDetails launch can open a room again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(secondAdder)
        showTitleListener?.let { showTitle.removeEventListener(it) }
        showTitleListener = null
        viewModel.clearSession()

        IS_JOINED = false
    }

    /**
     * Back goes through the same exit path as the leave button instead of just finishing.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onShowToast(message: String) {
        showToast(message)
    }


}
