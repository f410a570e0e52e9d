/*
 * Holds the state of a form that schedules a new show or edits an existing one. That state is a
 * LiveData list of picked hosts whose first entry is always the current user, plus the show being
 * edited if one was passed in. scheduleShow splits that list into the room host and moderators,
 * builds a PostShowSchedule and sends it through NetRepository. When the host's Agora uid is still
 * -1, it first fetches and saves one. Each call returns its own LiveData, which gets the room or
 * null on any failure.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calvadex.live.data.models.PickedHost
import com.calvadex.live.data.models.PostShowSchedule
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.repositories.AgoraUidRepository
import com.calvadex.live.data.repositories.NetRepository
import com.calvadex.live.utils.PreferenceManager

class ScheduleShowViewModel(application: Application, showInfo: RoomInfoBasic?) :
    AndroidViewModel(application) {

    /**
     * True only when a non-null showInfo reached the constructor; nothing else sets
     * showToBeEdited.
     */
    val isInEditMode get() = showToBeEdited.value != null

    private val showToBeEdited = MutableLiveData<RoomInfoBasic>()

    fun observeShowToBeEdited(): LiveData<RoomInfoBasic> {
        return showToBeEdited
    }

    val bucketUrl: String get() = prefs.cacheBucket

    private val netRepo: NetRepository

    private val prefs: PreferenceManager


    fun observeShowHosts(): LiveData<List<PickedHost>> {
        return showHosts
    }

    fun getPickedHosts(): List<PickedHost> {
        return showHosts.value ?: listOf()
    }

    fun getPickedHostsCount(): Int {
        return showHosts.value?.size ?: 1
    }

    fun addHost(name: String, username: String, agoraUid: Int) {
        // init always assigns a list, so the !! holds; a copy is appended to and set back, so
        // observers get a new list.
        val currentList = showHosts.value!!.toMutableList()
        currentList += PickedHost(username, name, agoraUid, false)
        showHosts.value = currentList
    }

    fun removePickedHost(position: Int) {
        val currentList = showHosts.value?.toMutableList()

        // Position 0 is the current user, who stays as room host, so it and negative positions are
        // ignored; a position past the end makes removeAt throw.
        if (currentList == null || position <= 0) return

        currentList.removeAt(position)

        showHosts.value = currentList
    }

    fun scheduleShow(topic: String, description: String, startTimestampInUnix: Long): LiveData<RoomInfoBasic> {
        val scheduleResponse = MutableLiveData<RoomInfoBasic>()

        // Works on a copy, so showHosts keeps every entry; with hosts [me, A, B], the room host is
        // me and the moderators are [A, B].
        val picked = showHosts.value!!.toMutableList()

        // The first picked host is the room host, the rest are moderators
        val roomHost = picked[0]

        picked.removeAt(0)

        val moderators = picked

        // For a new show, isEditing is false and the roomId in the body is null.
        val isEditing = showToBeEdited.value != null

        val body = PostShowSchedule(
            topic, description, roomHost, moderators, startTimestampInUnix, isEditing, showToBeEdited.value?.roomId
        )

        val scheduleShowCallback: NetRepository.NetRepositoryCallback<RoomInfoBasic> = object :
            NetRepository.NetRepositoryCallback<RoomInfoBasic> {
            override fun onSuccess(data: RoomInfoBasic) {
                // postValue works from any thread, so the result reaches observers whatever thread
                // the repository calls back on; onError ignores code and message.
                scheduleResponse.postValue(data)
            }

            override fun onError(code: Int?, message: String?) {
                scheduleResponse.postValue(null)
            }
        }

        // Fetch the host's Agora uid first when it is not known yet
        if (roomHost.agoraUid == -1) {
            AgoraUidRepository(getApplication()).getAgoraUidOverNetwork(object : AgoraUidRepository.Callback {
                override fun onAgoraUid(au: Int?) {
                    if (au != null) {
                        // The fetched uid is saved and sent as the host's; a null uid ends with a
                        // null result and no request.
                        prefs.agoraUid = au
                        // Rebuilt with the fetched uid, keeping username, name and isSelf;
                        // body.roomId carries the edited room's id.
                        val hostWithUid = PickedHost(roomHost.username, roomHost.name, au, roomHost.isSelf)
                        netRepo.scheduleShow(
                            PostShowSchedule(topic, description, hostWithUid, moderators, startTimestampInUnix, isEditing, body.roomId),
                            scheduleShowCallback
                        )
                    } else {
                        scheduleResponse.postValue(null)
                    }
                }
            })

        } else {
            netRepo.scheduleShow(body, scheduleShowCallback)
        }

        return scheduleResponse
    }

    companion object {

        /**
         * ViewModelProviders returns an existing ScheduleShowViewModel for this activity if there
         * is one, so showInfo only takes effect on the first creation in that activity's scope.
         */
        fun factory(activity: FragmentActivity, showInfo: RoomInfoBasic?): ScheduleShowViewModel {
            val application: Application = activity.application
            val factory = ViewModelFactory(application, showInfo)
            return ViewModelProviders.of(activity, factory).get(ScheduleShowViewModel::class.java)
        }

        private class ViewModelFactory(
            private val application: Application, private val showInfo: RoomInfoBasic?
        ) : ViewModelProvider.NewInstanceFactory() {

            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Builds a ScheduleShowViewModel whatever modelClass asks for; the unchecked cast
                // holds only for that class.
                return ScheduleShowViewModel(application, showInfo) as T
            }
        }

    }

    private val showHosts: MutableLiveData<List<PickedHost>>

    init {
        // setValue requires the main thread, so this view model must be created there.
        if (showInfo != null) this.showToBeEdited.value = showInfo

        val apiInterface = ApiClient.getApiInterface(application)
        this.netRepo = NetRepository.getInstance(apiInterface)
        this.prefs = PreferenceManager.getInstance(application)
        this.showHosts = MutableLiveData()

        val username = prefs.username
        val agoraUid = prefs.agoraUid
        // If the stored uid is -1, scheduleShow fetches one before sending.
        val currentUser = PickedHost(username, prefs.name, agoraUid, true)

        if (showInfo == null) {
             this.showHosts.value = listOf(currentUser)
        } else {
            // In edit mode the current user comes first, then each moderator of the edited show,
            // built without an isSelf argument.
            val picked: MutableList<PickedHost> = mutableListOf(currentUser)
            for (h in showInfo.moderators) {
                picked += PickedHost(h.username, h.name, h.agoraUid)
            }

            this.showHosts.value  = picked
        }
    }
}
