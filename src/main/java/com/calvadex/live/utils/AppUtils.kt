/*
 * Holds stateless helpers for a chat-room app, all in the companion object so callers need no
 * instance. Profile-picture loading, the formatters that turn epoch milliseconds into display
 * strings, the builders for share text, and the share intents each work on their own. shareLink
 * consumes the room text built here and reaches its targets through platform intents. The two
 * timers are different: setupAndStartCountdownTimer ticks on a java.util.Timer thread and posts
 * results to the view's handler, while AutoRefreshTimer loops in coroutines launched on a
 * caller-supplied scope.
 */
package com.calvadex.live.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calvadex.live.R
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AppUtils {
    companion object {
        /**
         * These four values select a branch in shareLink; any value other than the first three
         * falls to the chooser branch.
         */
        const val SHARE_WITH_WHATS_APP = 0
        const val SHARE_WITH_FACEBOOK = 1
        const val SHARE_WITH_TWITTER = 2
        const val SHARE_WITH_CHOOSER = 3
        /**
         * The formatters match only DATE_TIME_FORMAT_1; every other Int, including
         * DATE_TIME_FORMAT_2, takes their else branch.
         */
        const val DATE_TIME_FORMAT_1 = 1
        const val DATE_TIME_FORMAT_2 = 2

        @JvmStatic
        fun setProfilePic(imageView: ImageView, bucketUrl: String, username: String) {
            // The URL comes from getProfilePicUrl, and the placeholder shows until the load
            // finishes.
            Glide.with(imageView)
                .load(getProfilePicUrl(bucketUrl, username))
                .placeholder(R.drawable.ic_placeholder_image)
                .into(imageView)
        }

        fun formattedDateTimeFromUnix(unixTimeInMillis: Long, format: Int): String {
            val daysOfWeek = listOf(
                "Sunday",
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday"
            )
            val monthNames = listOf(
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
            )

            // Calendar.getInstance uses the device's default time zone and locale, so the same
            // millis can render differently on different devices.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = unixTimeInMillis
            val amPmFlag = calendar.get(Calendar.AM_PM)
            val amPmText = if (amPmFlag == 0) "AM" else "PM"
            // Calendar.HOUR runs 0–11, so midnight and noon read 0 and are shown as 12; for
            // example 00:30 gives HOUR 0 and AM, printed "12:30 AM".
            var hourInDay = calendar.get(Calendar.HOUR)
            if (hourInDay == 0) hourInDay = 12
            val month = monthNames[calendar.get(Calendar.MONTH) % 12]
            val dayInMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val year = calendar.get(Calendar.YEAR)
            val min = "%02d".format(calendar.get(Calendar.MINUTE))

            return when (format) {
                DATE_TIME_FORMAT_1 -> {
                    "$hourInDay:$min $amPmText, $dayInMonth $month $year"
                }

                else -> {
                    val mintues = calendar.get(Calendar.MINUTE)
                    val minuteText = if (mintues < 10) "0" else ""
                    // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), hence the minus one to index
                    // daysOfWeek.
                    val dayOfWeek = daysOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1]

                    // The minute is padded by hand here; 9:05 gets minuteText "0", giving "9:05".
                    return "$dayOfWeek, $dayInMonth $month, $hourInDay:$minuteText${mintues} $amPmText"
                }
            }
        }

        @JvmStatic
        fun formattedOnlyDateTimeFromUnix(unixTimeInMillis: Long, format: Int): String {
            val daysOfWeek = listOf(
                "Sunday",
                "Monday",
                "Tuesday",
                "Wednesday",
                "Thursday",
                "Friday",
                "Saturday"
            )
            val monthNames = listOf(
                "Jan.",
                "Feb.",
                "Mar.",
                "Apr.",
                "May",
                "Jun.",
                "Jul.",
                "Aug.",
                "Sep.",
                "Oct.",
                "Nov.",
                "Dec."
            )

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = unixTimeInMillis
            val amPmFlag = calendar.get(Calendar.AM_PM)
            val amPmText = if (amPmFlag == 0) "AM" else "PM"
            var hourInDay = calendar.get(Calendar.HOUR)
            if (hourInDay == 0) hourInDay = 12
            val month = monthNames[calendar.get(Calendar.MONTH) % 12]
            val dayInMonth = calendar.get(Calendar.DAY_OF_MONTH)
            return when (format) {
                DATE_TIME_FORMAT_1 -> {
                    "$dayInMonth $month '${"%02d".format(calendar.get(Calendar.YEAR) % 100)}"
                }

                else -> {
                    val mintues = calendar.get(Calendar.MINUTE)
                    val minuteText = if (mintues < 10) "0" else ""
                    val dayOfWeek = daysOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1]

                    return "$dayOfWeek, $dayInMonth $month, $hourInDay:$minuteText${mintues} $amPmText"
                }
            }
        }


        fun formattedOnlyTimeFromUnix(unixTimeInMillis: Long, format: Int): String {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = unixTimeInMillis
            val amPmFlag = calendar.get(Calendar.AM_PM)
            val amPmText = if (amPmFlag == 0) "AM" else "PM"
            var hourInDay = calendar.get(Calendar.HOUR)
            if (hourInDay == 0) hourInDay = 12
            val min = calendar.get(Calendar.MINUTE)

            return when (format) {
                DATE_TIME_FORMAT_1 -> {
                    "%02d:%02d %s".format(hourInDay, min, amPmText)
                }

                else -> {
                    val mintues = calendar.get(Calendar.MINUTE)
                    ""
                }
            }
        }

        /**
         * Treats the input as a duration, not a point in time, so it uses no calendar or time
         * zone, and the format argument is ignored.
         */
        fun formattedOnlyTimeWithoutAMFromUnix(unixTimeInMillis: Long, format: Int): String {

            var seconds = unixTimeInMillis / 1000
            // Hours do not wrap at 24. For example 3,725,000 ms is 3725 s, giving 1 hour, 2
            // minutes and 5 seconds, printed "01:02:05"; 90,000,000 ms prints "25:00:00".
            var hours = seconds / 3600
            var minutes = (seconds / 60) % 60
            seconds %= 60
            return "%02d:%02d:%02d".format(hours, minutes, seconds)
        }

        fun openProfileActivity(context: Context, username: String) {
            val uri = Uri.parse("https://speakhub.example/profile/$username")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The link only goes to this app, whose profile screen takes it.
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }

        fun playAlertSound(context: Context) {
            val mp = MediaPlayer.create(context, R.raw.alert)
            // No reference to the player is kept, so releasing it on completion is the only place
            // its resources are freed.
            mp.setOnCompletionListener { it.release() }
            mp.start()
        }

        fun showInputMethod(view: View) {
            // The safe call skips the request when the service lookup returns null; flag 0 asks
            // for no special show behaviour.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, 0)
        }

        fun getProfilePicUrl(bucketUrl: String, username: String): String {
            // bucketUrl is joined with a slash as given, so a trailing slash on it would produce a
            // double slash in the path.
            return "$bucketUrl/public/dp/$username.jpg"
        }

        fun getRoomLinkUrl(topic: String, roomId: String, isHost: Boolean = false): String {
            // topic and roomId are inserted into the message unescaped; isHost only changes the
            // wording around the same room link.
            return if (isHost) {
                "Room is Live!\uD83C\uDF89\nHey, I’m hosting an English room, “*${topic}*” on SpeakHub. Let’s Practice English Speaking \uD83D\uDDE3️, It would be fun if you would be there.\nJoin Fast by clicking on this link\uD83E\uDD73: https://speakhub.example/room?roomId=$roomId"
            } else {
                "Room is Live!\uD83C\uDF89\nI’m improving my English on SpeakHub and am enjoying the conversation there\uD83E\uDD29. Let’s Practice English Speaking \uD83D\uDDE3️, Join Fast by clicking on this link\uD83E\uDD73:  https://speakhub.example/room?roomId=$roomId"
            }
        }

        fun getRoomScheduleLinkUrl(
            topic: String,
            time: String,
            roomId: String,
            isHost: Boolean = false,
        ): String {
            // time is inserted as given, so the caller must pass it already formatted, for example
            // from one of the formatters above.
            return if (isHost) {
                "Coming for English Practice?\nHey, I'm hosting an English room, “${topic}” at ${time} on SpeakHub. Let’s Practice English Speaking\uD83D\uDDE3️, Join Fast by clicking on this link\uD83E\uDD73: \nhttps://speakhub.example/room?roomId=${roomId}"
            } else {
                "Coming for English Practice?\nHey, Let's Talk in this English room \uD83E\uDD29 ,”${topic}” scheduled at ${time}  on SpeakHub. Let’s Practice English Speaking\uD83D\uDDE3️, Join Fast by clicking on this link\uD83E\uDD73: \nhttps://speakhub.example/room?roomId=${roomId}"
            }
        }

        /**
         * This plain-text ACTION_SEND intent is shared by the WhatsApp branch and the default
         * chooser branch of shareLink.
         */
        private fun getPlainTextShareIntent(text: String): Intent {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
            return sharingIntent
        }

        fun shareLink(activity: Activity, url: String, with: Int) {
            when (with) {
                SHARE_WITH_WHATS_APP -> {
                    val whatsappIntent = getPlainTextShareIntent(url)
                    whatsappIntent.setPackage("com.whatsapp")
                    // setPackage pins the intent to WhatsApp, so startActivity throws when that
                    // app is absent; the catch shows a toast and then offers a chooser wrapping
                    // the same intent.
                    try {
                        activity.startActivity(whatsappIntent)
                    } catch (ex: ActivityNotFoundException) {
                        activity.showShortToast("Couldn't open WhatsApp")
                        activity.startActivity(Intent.createChooser(whatsappIntent, "Share with:"))
                    }
                }
                SHARE_WITH_FACEBOOK -> {

                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    var shareIntent = Intent.createChooser(sharingIntent, "Share via:")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                        val fbShareExtras = Bundle()
                        fbShareExtras.putString(Intent.EXTRA_TEXT, url)
                        val chooserExtras = Bundle()
                        // EXTRA_REPLACEMENT_EXTRAS is keyed by a target's package name and gives
                        // that target its own extras when picked; here the Facebook app receives
                        // the same text.
                        chooserExtras.putBundle("com.facebook.katana", fbShareExtras)
                        shareIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, chooserExtras)
                    } else {
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                    }
                    // Assigning flags replaces any flags already on the chooser intent with
                    // NEW_TASK alone.
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(shareIntent)
                }
                SHARE_WITH_TWITTER -> {
                    // url is appended as a query value without URL-encoding, so characters such as
                    // & or # in it would alter the query.
                    val paramsTwitter = "http://www.twitter.com/intent/tweet?url=$url"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(paramsTwitter)
                    activity.startActivity(intent)
                }
                else -> {
                    val sharingIntent = getPlainTextShareIntent(url)
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share via:"))
                }
            }
        }

        fun setupAndStartCountdownTimer(
            timerTextView: TextView,
            format: TextView,
            timeLeftInSeconds: Long,
            stopTime: Long = 0,
            onStop: () -> Unit = {}
        ): Timer {
            // handler is read once at setup; each tick posts its UI update through it, because
            // TimerTask.run executes on the Timer's background thread.
            val handler = timerTextView.handler
            var timeLeft = timeLeftInSeconds
            val timer = Timer()
            fun formatForTime(time: Long) = if (time < 10) "0$time" else "$time"
            val task = object : TimerTask() {
                override fun run() {
                    // With timeLeft 90,000 s, hr is 25, so the else branch shows day 1 and hr % 24
                    // = 1; minutes and seconds come from the remainder within the hour.
                    val timeLeftInASec = timeLeft % 3600
                    val hr = timeLeft / 3600
                    val day = timeLeft / 3600 / 24
                    val min = formatForTime(timeLeftInASec / 60)

                    val secondTimer = formatForTime(timeLeftInASec % 60)
                    handler.post {
                        // Both labels change together on the UI thread, so the format caption
                        // always matches the digits shown.
                        timerTextView.text = if (hr <= 24) {
                            format.text = "HH : MM : SS"
                            "${formatForTime(hr)}:$min:$secondTimer"
                        } else {
                            format.text = "DD: HH : MM : SS"
                            "${day} : ${formatForTime(hr % 24)} : $min : $secondTimer"
                        }
                    }
                    timeLeft -= 1
                    // The tick that displays stopTime is the last one. With timeLeftInSeconds 3
                    // and stopTime 0 the view shows 3, 2, 1, 0; then timeLeft becomes -1, onStop
                    // runs on the timer thread and the task cancels.
                    if (timeLeft < stopTime) {
                        onStop()
                        cancel()
                    }
                }
            }
            val initialDelay = 0L
            val periodInMilliSec = 1000L
            // The task fires immediately and then every second at a fixed rate; the returned Timer
            // lets the caller stop it early.
            timer.scheduleAtFixedRate(task, initialDelay, periodInMilliSec)
            return timer
        }

        // Calls onRefresh() every interval; reset() cancels the pending refresh and starts over.
        abstract class AutoRefreshTimer(
            private val interval: Long,
            private val scope: CoroutineScope,
            autoStart: Boolean
        ) {
            /**
             * Volatile because start and reset may be called from threads other than the one
             * running the coroutine that reassigns the job.
             */
            @Volatile
            private var mLastRefreshJob: Job? = null

            init {
                // With autoStart false, nothing runs until start() or reset() is called.
                if (autoStart) {
                    start()
                }
            }

            fun start() {
                // Each cycle waits interval milliseconds, calls onRefresh, then relaunches itself,
                // replacing mLastRefreshJob with the new job.
                mLastRefreshJob = scope.launch {
                    delay(interval)
                    onRefresh()
                    // isActive stops the chain once the job or its scope is cancelled, so a
                    // cancelled cycle schedules no successor.
                    if (isActive) start()
                }
            }

            fun reset() {
                // Only the newest job is held in mLastRefreshJob, so this cancels just that one
                // before a fresh full interval starts.
                mLastRefreshJob?.cancel()
                start()
            }

            /**
             * Runs on whatever dispatcher the supplied scope uses, after every interval that is
             * not cut short by reset.
             */
            abstract fun onRefresh()
        }
    }
}
