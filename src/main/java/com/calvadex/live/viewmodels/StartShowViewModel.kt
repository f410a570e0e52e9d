/*
 * Keeps the topic and type chosen for a new show in LiveData and starts the show through
 * NetRepository with those values and profile fields read from preferences. The type is set to 0
 * on construction, and an unset topic is read as an empty string. The setters assign
 * LiveData.value, so they must be called on the main thread.
 */
package com.calvadex.live.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.UserDetails
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.data.repositories.NetRepository
import com.calvadex.live.utils.PreferenceManager

class StartShowViewModel(application: Application) : AndroidViewModel(application) {

    val prefs = PreferenceManager.getInstance(application)
    private val showTopic = MutableLiveData<String>()
    private val showType = MutableLiveData<Int>()
    private val netRepository: NetRepository

    init {
        setShowType(0)
        val apiInterface: ApiInterface = ApiClient.getApiInterface(application)
        netRepository = NetRepository.getInstance(apiInterface)
    }


    fun observeShowTopic() = showTopic as LiveData<String>
    fun getLastSetShowTopic(): String {
        // Falls back to an empty string when no topic has been set, so startShow always sends a
        // non-null topic.
        return if (showTopic.value != null) showTopic.value!! else ""
    }

    fun setShowTopic(topic: String) {
        showTopic.value = topic
    }

    fun getSelectedType(): Int {
        // Falls back to 0 if the value is null, although init has already set it to 0.
        return if (showType.value != null) showType.value!! else 0
    }

    fun observeShowType() = showType as LiveData<Int>
    fun setShowType(type: Int) {
        showType.value = type
    }

    /**
     * Sends the stored topic and type, with name and agoraUid taken from preferences and the
     * username passed in by the caller; the repository's LiveData delivers the resulting
     * RoomDetails.
     */
    fun startShow(username: String): LiveData<RoomDetails> {
        return netRepository.startShow("",
            UserDetails(
                prefs.name,
                username,
                prefs.agoraUid
            ),
            getLastSetShowTopic(),
            getSelectedType())
    }

}
