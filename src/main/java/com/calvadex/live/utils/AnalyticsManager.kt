/*
 * Keeps one shared instance that sends named analytics events to Amplitude. The Events and
 * Property constants supply the event names and property keys. sendEvent turns each property value
 * into text before sending. getInstance creates the instance the first time it is called and
 * returns that same instance on every later call.
 */
package com.calvadex.live.utils

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.amplitude.api.Amplitude

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only way to get an instance is through getInstance in the
 * companion.
 */
class AnalyticsManager private constructor(context: Context) {
    val TAG = this.javaClass.name

    var enableAnalytics = false

    /**
     * Event names to pass as eventName to sendEvent. A constant's name does not always match its
     * string; for example, SUBMIT_NUMBER sends "Number_User_Success" and EvaluationCard sends
     * "Evaluation_Card".
     */
    object Events {
        const val Splash_Screen = "Splash_Screen"
        const val USERTYPE_SCREEN = "User_Type_Screen"
        const val USER_Level_SCREEN = "User_Level_Screen"
        const val Number_Enter_Screen = "Number_Enter_Screen"
        const val UserInfo_Screen = "UserInfo_Screen"
        const val Home_Screen = "Home_Screen"
        const val Force_Update_Screen = "Force_Update_Screen"
        const val Evaluation_Screen = "Evaluation_Screen"
        const val Create_Room = "Create_Room"
        const val Schedule_Room = "Schedule_Room"
        const val Schedule_Success = "Schedule_Success"
        const val Share = "Share"
        const val Detail_Room_Share = "Detail_Room_Share"
        const val Profile = "Profile"
        const val SUBMIT_NUMBER = "Number_User_Success"
        const val Detail_Room_Notify = "Detail_Room_Notify"
        const val Stage_hosted = "Stage_hosted"
        const val Stage_joined = "Stage_joined"
        const val Stage_left = "Stage_left"
        const val Stage_closed = "Stage_closed"
        const val Stage_hand_raised = "Stage_hand_raised"
        const val Stage_hand_raise_accepted = "Stage_hand_raise_accepted"
        const val Stage_hand_raise_rejected = "Stage_hand_raise_rejected"
        const val RoomRating = "RoomRating"
        const val EvaluationCard = "Evaluation_Card"
        const val Stage_Scheduled_Subscribe = "Stage_Scheduled_Subscribe"
        const val Stage_Scheduled_Share = "Stage_Scheduled_Share"
        const val Stage_Shared = "Stage_Shared"
        const val Tech_Stage_JoinStarted = "Tech_Stage_JoinStarted"
        const val Tech_Stage_Join_Complete = "Tech_Stage_Join_Complete"
    }

    /**
     * Keys for the eventHashMap given to sendEvent.
     */
    object Property {
        const val host_name = "host_name"
        const val stage_id = "stage_id"
        const val stage_name = "stage_name"
        const val source = "source"
        const val medium = "medium"
        const val roomid = "roomid"
        const val user_type = "user_type"
        const val user_level = "user_level"
    }

    /**
     * Each value is sent as its toString() text, so numbers and booleans arrive as strings; for
     * example, stage_id mapped to 42 becomes {"stage_id":"42"}. An empty map still sends the
     * event, with an empty JSON object.
     */
    fun sendEvent(eventName: String, eventHashMap: HashMap<String,Any>) {

        Log.d(TAG, "$eventName:$eventHashMap")

        val eventObject = JSONObject()
        val bundle = Bundle()

        for ((key, value) in eventHashMap) {

            bundle.putString(key, value.toString())
            // If a JSONException is thrown, its stack trace is printed, that key is left out, and
            // the loop goes on with the remaining keys.
            try {
                eventObject.put(key, value.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // Sends through Amplitude's default client instance.
        Amplitude.getInstance().logEvent(
            eventName, eventObject
        )

    }

    companion object {
        @Volatile
        private var mInstance: AnalyticsManager? = null
        /**
         * Every call takes the class lock. Only the first call creates the instance; later calls
         * return it and ignore the context they pass.
         */
        fun getInstance(context: Context): AnalyticsManager {
            synchronized(AnalyticsManager::class.java) {
                var manager = mInstance
                if (manager == null) {
                    // Passes the application context, so an Activity given by the caller is not
                    // what the constructor receives.
                    manager = AnalyticsManager(context.applicationContext)
                    mInstance = manager
                }
                return manager
            }
        }
    }
}
