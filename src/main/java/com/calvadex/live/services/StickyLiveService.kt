/*
 * Runs a foreground service that keeps a quiet notification up for a live room while the user is
 * in it. The companion's start packs a room id and topic into the intent and starts the service in
 * the foreground. onStartCommand reads them back, makes sure the notification channel exists on
 * API 26 and later, builds the notification and promotes the service with startForeground. Tapping
 * the notification reopens LiveStreamActivity for that room. The service stops itself when an
 * extra is missing or when the app's task is removed, and stop ends it from outside.
 */
package com.calvadex.live.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calvadex.live.R
import com.calvadex.live.ui.activities.LiveStreamActivity

class StickyLiveService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val roomId = intent?.extras?.getString(ARG_ROOM_ID)
        val topic = intent?.extras?.getString(ARG_SHOW_TOPIC)
        // With START_STICKY the system can recreate the service after killing it and call this
        // with a null intent; that case lands here and the service stops instead of showing an
        // empty notification.
        if (roomId == null || topic == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val channelId = "com.calvadex.live.${StickyLiveService::class.simpleName}"
        val notificationBuider: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An app can't change a channel's settings once it has been created, so the channel is
            // built only on the first start and later starts reuse it as it is.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(
                    channelId, getString(R.string.live_notification_channel_name),
                    NotificationManager.IMPORTANCE_MIN
                )
                notificationChannel.description = getString(R.string.desc_live_notification_channel)
                notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
                notificationChannel.vibrationPattern = null
                notificationChannel.setSound(null, null)
                notificationChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        // The id is the clock's last four digits, 0 to 9999; for a clock value ending in 12345 it
        // is 2345, so each start usually gets a different id.
        val id = (System.currentTimeMillis() % 10000).toInt()
        val context: Context = this@StickyLiveService

        // On API 26 and later the channel's minimum importance decides how the notification shows,
        // and the builder's PRIORITY_HIGH only applies on older versions.
        notificationBuider = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_celebration_icon)
            .setContentTitle(topic)
            .setSubText(String.format(getString(R.string.s_show_is_live), topic))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(null)

        val notification = notificationBuider.build()

        val notificationIntent = LiveStreamActivity.getDefaultLaunchIntent(context, roomId)
        // Assigning flags replaces the REORDER_TO_FRONT flag that getDefaultLaunchIntent added, so
        // an existing LiveStreamActivity in the task is brought back with the activities above it
        // cleared.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT means every start reuses one PendingIntent and
        // overwrites its room id with the latest one.
        notification.contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        startForeground(id, notification)

        return START_STICKY
    }

    /**
     * Swiping the app out of recents ends the service, so the notification doesn't outlive the
     * room screen.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    companion object {

        private const val ARG_ROOM_ID = "roomId"
        private const val ARG_SHOW_TOPIC = "topic"

        @JvmStatic
        fun start(context: Context, roomId: String, showTopic: String) {
            val serviceIntent = Intent(context, StickyLiveService::class.java)
            serviceIntent.putExtra(ARG_ROOM_ID, roomId)
            serviceIntent.putExtra(ARG_SHOW_TOPIC, showTopic)
            // On API 26 and later this requires the service to call startForeground soon after;
            // onStartCommand does so once both extras are read.
            ContextCompat.startForegroundService(context, serviceIntent)
        }

        @JvmStatic
        fun stop(context: Context) {
            val serviceIntent = Intent(context, StickyLiveService::class.java)
            // Stops the service however many times start was called.
            context.stopService(serviceIntent)
        }
    }
}
