/*
 * Keeps a single SharedPreferences file behind a process-wide singleton: getInstance creates the
 * instance once under a class lock, and every getter and setter then reads or writes that same
 * file. Reads never return null. Absent keys give an empty string, 0, false, or -1 for agoraUid.
 * Writes use apply(), which returns at once and saves in the background. The exception is
 * persistRoomId, whose commit() blocks until the value is written.
 */
package com.calvadex.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * The private constructor means instances come only from getInstance, so all callers share one
 * prefs handle.
 */
class PreferenceManager private constructor(context: Context) {

    companion object {
        /**
         * These public key names are meant to be passed to the generic getBoolean, getString,
         * putLong and similar methods.
         */
        val IS_PREMIUM = "is_premium"
        val LAST_HOST_NAME = "last_host_name"

        val TIME_ROOM_START = "time_room_start"
        val LAST_ROLE_TAKE = "last_role_take"
        val LAST_ROOM_HOSTED = "last_room_hosted"
        val IS_FIRST_TIME_HOSTED = "is_first_time_hosted"
        val TOPIC_COPY_ROOM = "topic_copy_room"

        private const val PREFS_NAME = "STASH_PREF"
        private const val PRE_KEY_NOTIFY_SHOW_START = "notify_show_start"
        private const val AGORA_UID = "agora_uid"
        private const val TEMP_ROOM_ID = "temp_room_id"
        @Volatile
        private var mInstance: PreferenceManager? = null
        @JvmField
        var IS_SEEN_COACHMARK = "is_seen_coachmark"
        val IS_JOIN_TOOlTIP_SHOW = "is_join_tooltip_show"

        const val FLAG_HAS_SHOWN_HAND_RAISE_TOOLTIP = "fHasShownHandRaiseTooltip"
        const val SUB_COUNT = "sub_count"

        /**
         * Only the application context is kept, so the singleton does not hold on to the caller's
         * shorter-lived context. Calls after the first ignore their context argument.
         */
        fun getInstance(context: Context): PreferenceManager {
            synchronized(PreferenceManager::class.java) {
                if (mInstance == null)
                    mInstance = PreferenceManager(context.applicationContext)
                return mInstance!!
            }
        }
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val name: String
        get() = prefs.getString("getName", "") ?: ""

    val FCMToken: String
        get() = prefs.getString("FCMToken", "") ?: ""

    val phone: String
        get() = prefs.getString("getPhone", "") ?: ""

    val username: String
        get() = prefs.getString("getUsername", "") ?: ""

    val bio: String
        get() = ""

    /**
     * Returns -1 when no uid has been stored.
     */
    var agoraUid: Int
        get() = prefs.getInt(AGORA_UID, -1)
        set(au) = putInt(AGORA_UID, au)

    /**
     * A stored value takes priority. Otherwise the system property "local.server" is used, and if
     * that is also unset the literal URL is returned.
     */
    val cacheBucket: String
        get() = prefs.getString(
            "CacheBucketUrl",
            System.getProperty("local.server", "https://media-bucket.example")
        ) ?: ""

    private fun putInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * Falls back in the same order as cacheBucket, but uses its own literal URL as the last
     * resort.
     */
    val serverIp: String
        get() = prefs.getString("ServerIp", System.getProperty("local.server", "https://api-server.example")) ?: ""

    fun getAccessToken(): String {
        return prefs.getString("access_token", "") ?: ""
    }

    fun getAccessTokenNew(): String {
        return prefs.getString("access_token_new", "") ?: ""
    }

    val campaignParam: String
        get() = prefs.getString("campaign_param", "") ?: ""

    val runCount: Int
        get() = prefs.getInt("run_count", 0)

    val persistedRoomId: String
        get() = prefs.getString(TEMP_ROOM_ID, "") ?: ""

    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun getString(key: String): String {
        return prefs.getString(key, "").toString()
    }

    fun getInt(s: String?): Int {
        return prefs.getInt(s, 0)
    }

    fun putBoolean(key: String, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Writes the room id to preferences using commit() (ie, synchronously).
     */
    @SuppressLint("ApplySharedPref")
    fun persistRoomId(roomId: String) {
        // commit() runs on the calling thread, and the success flag it returns is discarded.
        prefs.edit()
            .putString(TEMP_ROOM_ID, roomId)
            .commit()
    }

}
