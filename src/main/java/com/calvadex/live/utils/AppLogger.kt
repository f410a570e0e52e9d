/*
 * Writes timestamped log lines both to Crashlytics and to a text file in the external cache
 * directory. It can also post a message to the server and share the log file. getInstance returns
 * one shared logger. initUsername and log both write into one reused PostEvent, so a username set
 * earlier goes along with every later posted message. shareCurrentLog sends the same file through
 * a FileProvider content URI.
 */
package com.calvadex.live.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.calvadex.live.data.models.PostEvent
import com.calvadex.live.data.net.ApiClient

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import retrofit2.Response

class AppLogger(private val application: Application) {

    /**
     * The file name includes runCount, read once when the logger is built; for example, a runCount
     * of 7 gives LIVE-LOGS-7.txt.
     */
    private val logFile =
        File(application.externalCacheDir, "LIVE-LOGS-" + PreferenceManager.getInstance(application).runCount + ".txt")
    val apiInterface = ApiClient.getApiInterface(application)
    private val mScope = CoroutineScope(Dispatchers.IO)
    /**
     * One PostEvent object is reused for every posted message; each post overwrites its event
     * field with the new message.
     */
    private val tempObj = PostEvent("","")
    fun initUsername(username : String){
        tempObj.username = username
    }
    /**
     * Writes the line to Crashlytics and appends it to the file on the calling thread. When
     * postLog is true, the message is also sent to the server.
     */
    fun log(message : String, postLog : Boolean = false){
        if(!logFile.exists())
            logFile.createNewFile()

        FirebaseCrashlytics.getInstance().log(formattedDateTime()+"? : "+message+"\n")

        logFile.appendText(formattedDateTime()+"? : "+message+"\n")

        if(postLog){
            tempObj.event = message
            val call = apiInterface.postEvent(tempObj)
            // The helper is given the call and the IO scope. Only onResponse is overridden here,
            // and it logs the response body.
            call.enqueue(object : RetrofitCallbackHelper.CallbackWithRetry<JsonObject>(call, mScope) {
                override fun onResponse(response: Response<JsonObject>) : Unit {
                    Log.d("AppLogger", "onResponse: ${response.body()}")
                }
            })
        }
    }


    /**
     * getUriForFile needs a provider declared with this authority that covers the external cache
     * path. It tries WhatsApp first; if starting that activity throws, it shows a toast and opens
     * a chooser instead.
     */
    fun shareCurrentLog(activity : Activity){

        val uriForFile = FileProvider.getUriForFile(
            application,
            "com.example.live.fileProvider", logFile
        )
        val whatsappIntent = Intent()
        whatsappIntent.action = Intent.ACTION_SEND
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        whatsappIntent.setDataAndType(uriForFile, application.contentResolver.getType(uriForFile))
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)

        try {
            whatsappIntent.setPackage("com.whatsapp")
            activity.startActivity(whatsappIntent)
        } catch (unused: Exception) {
            Toast.makeText(application, "WhatsApp not found.", Toast.LENGTH_SHORT).show()
            activity.startActivity(Intent.createChooser(whatsappIntent, "Choose an app"))
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formattedDateTime() : String{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))
        } else {
            val myCalendar = Date()
            val myFormat = "dd-MM-yyyy HH:mm:ss"
            val sdf = SimpleDateFormat(myFormat)
            sdf.format(myCalendar)
        }
    }
    companion object {
        @Volatile
        private var mInstance: AppLogger? = null

        /**
         * Every call holds the class lock. Later calls return the first logger, whatever
         * application they pass in.
         */
        fun getInstance(application: Application): AppLogger {
            synchronized(AppLogger::class.java) {
                var logger = mInstance
                if (logger == null) {
                    logger = AppLogger(application)
                    mInstance = logger
                }
                return logger
            }
        }
    }
}
