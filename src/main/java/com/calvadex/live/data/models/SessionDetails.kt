/*
 * Process-wide singleton holding the current live session: join details, role, moderator flag and
 * whether a session is active. Only a LiveStreamViewModel may change this state, which
 * validateCall checks by type at runtime. init starts a session, updateRole and makeModerator
 * adjust it, and clear resets every field to its default. Join details are also published through
 * LiveData, so observers see both a join and the null posted by clear. The long-lived room id is
 * stored separately in preferences and is not touched by clear.
 */
package com.calvadex.live.data.models

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.viewmodels.LiveStreamViewModel

object SessionDetails {

    @Volatile
    var joinDetails: JoinDetails? = null
        private set

    private var liveJoinDetails: MutableLiveData<JoinDetails> = MutableLiveData()

    fun observeJoinDetails(): LiveData<JoinDetails> = liveJoinDetails

    @Volatile
    var isModerator = false
        private set

    @Volatile
    var userRole: UserRole = UserRole.Audience
        private set

    fun isHost() = userRole == UserRole.Host

    @Volatile
    var isActive = false
        private set

    fun isNotActive() = !isActive

    fun hasAdminPrivileges() = isModerator || isHost()

    fun init(currClass: Any, joinDetails: JoinDetails, userRole: UserRole, isModerator: Boolean) {
        validateCall(currClass)
        SessionDetails.joinDetails = joinDetails
        SessionDetails.userRole = userRole
        SessionDetails.isModerator = isModerator
        isActive = true
        // Setting a MutableLiveData value is allowed only on the main thread, so init and clear
        // throw if they are called from another thread.
        liveJoinDetails.value = joinDetails
    }

    fun setLongLivedRoomId(application: Application, roomId: String) {
        PreferenceManager.getInstance(application).persistRoomId(roomId)
    }

    fun getLongLivedRoomId(application: Application) = PreferenceManager.getInstance(application).persistedRoomId

    fun clearLongLivedRoomId(application: Application) {
        // Clearing stores an empty string rather than removing the preference.
        PreferenceManager.getInstance(application).persistRoomId("")
    }

    fun updateRole(currClass: Any, userRole: UserRole) {
        validateCall(currClass)
        this.userRole = userRole
    }

    fun makeModerator(currClass: Any) {
        validateCall(currClass)
        this.isModerator = true
    }

    fun clear(currClass: Any) {
        validateCall(currClass)

        userRole = UserRole.Audience
        joinDetails = null
        isModerator = false
        isActive = false
        liveJoinDetails.value = null
    }

    /**
     * Only the caller's type is checked; the object passed in is not used otherwise.
     */
    private fun validateCall(currClass: Any) {
        if (currClass !is LiveStreamViewModel) {
            throw RuntimeException("Cannot call this method from any class other than ${LiveStreamViewModel::class.simpleName}")
        }
    }
}
