/*
 * Builds a paged list of users who are live on the app, so some of them can be picked and invited
 * to a room's stage. The companion factory passes JoinDetails into the constructor, and init loads
 * page 0 at once. fetchMoreUsers loads later pages until a page comes back empty. A volatile
 * in-progress flag drops any request made while another is still pending. Selection is tracked
 * through each LiveUser's isSelected flag and a separate count. inviteSelectedMembers sends the
 * invitations, clears all selections and removes the invitees from the list.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calvadex.live.data.models.JoinDetails
import com.calvadex.live.data.models.LiveUser
import com.calvadex.live.data.models.PostRoomInvitation
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.data.repositories.NetRepository
import com.calvadex.live.utils.AppLogger

class InviteToStageViewModel(
        application: Application,
        private val joinDetails: JoinDetails,
) : AndroidViewModel(application) {

    private val liveUsers: MutableLiveData<List<LiveUser>>
    private val selectedMembersCount: MutableLiveData<Int>
    private val netRepo: NetRepository
    @Volatile
    private var page = 0
    @Volatile
    private var mFlagHasRemovedSelfFromData = false
    @Volatile
    private var mFlagIsPaginationDisabled = false
    @Volatile
    private var mFlagIsUsersFetchAlreadyInProgress = false

    // Factory to force parameterized constructor
    companion object {
        /**
         * ViewModelProviders returns the instance already stored for this fragment when one
         * exists. The factory, and so the joinDetails passed here, is used only on the first call.
         */
        fun factory(
                fragment: Fragment,
                joinDetails: JoinDetails,
        ) = ViewModelProviders.of(fragment, ViewModelFactory(
                fragment.requireActivity().application,
                joinDetails
        )).get(InviteToStageViewModel::class.java)

        private class ViewModelFactory(
                private val application: Application,
                private val joinDetails: JoinDetails,
        ) : ViewModelProvider.NewInstanceFactory() {
            // Ignores modelClass and always builds an InviteToStageViewModel, cast unchecked to T.
            override fun <T: ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return InviteToStageViewModel(application, joinDetails) as T
            }
        }
    }

    init {
        liveUsers = MutableLiveData()
        selectedMembersCount = MutableLiveData()
        // Starts at 0 so that plus and minus in updateCount have a value to work on. With a null
        // value, the safe calls would leave it null.
        selectedMembersCount.value = 0
        val apiInterface: ApiInterface = ApiClient.getApiInterface(application)
        netRepo = NetRepository.getInstance(apiInterface)

        getMembersToInvite()
    }

    fun observeSelectedMembersCount(): LiveData<Int> {
        return selectedMembersCount
    }

    /**
     * Reads isSelected as the state before the toggle and does not change it itself. For example,
     * a count of 2 becomes 3 when the member is unselected, and 1 when the member is already
     * selected.
     */
    fun updateCount(member: LiveUser) {
        if (!member.isSelected) {
            selectedMembersCount.value = selectedMembersCount.value?.plus(1)
        } else {
            selectedMembersCount.value = selectedMembersCount.value?.minus(1)
        }
        // Re-set the list so observers pick up the selection change
        liveUsers.value = liveUsers.value
    }

    fun fetchMoreUsers() {
        if (! mFlagIsPaginationDisabled) {
            getMembersToInvite()
        }
    }

    private fun getMembersToInvite() {
        if (mFlagIsUsersFetchAlreadyInProgress) return
        mFlagIsUsersFetchAlreadyInProgress = true

        netRepo.getPeopleLiveOnApp(joinDetails.username,
                joinDetails.roomId, page,
                object : NetRepository.NetRepositoryCallback<List<LiveUser>> {
            override fun onSuccess(data: List<LiveUser>) {
                val usersInCurrentPage = data.toMutableList()

                if (!mFlagHasRemovedSelfFromData) {
                    // Remove self from list of active users.
                    for (i in usersInCurrentPage.indices) {
                        if (usersInCurrentPage[i].username == joinDetails.username) {
                            usersInCurrentPage.removeAt(i)
                            break
                        }
                    }
                    mFlagHasRemovedSelfFromData = true
                }

                val currentData = liveUsers.value
                // The first page, or any page when nothing is loaded yet, replaces the list. Later
                // pages are appended, so 20 users already loaded plus 20 new ones gives 40.
                if (currentData != null && page != 0) {
                    val updatedCurrentList = currentData.toMutableList()
                            .apply { addAll(usersInCurrentPage) }
                    liveUsers.postValue(updatedCurrentList)
                } else {
                    liveUsers.postValue(usersInCurrentPage)
                }

                // Checked after self is removed, so a first page that holds only the current user
                // also stops pagination.
                if (usersInCurrentPage.isEmpty()) {
                    // No more users to fetch at backend
                    mFlagIsPaginationDisabled = true
                }

                mFlagIsUsersFetchAlreadyInProgress = false
                page++
            }

            override fun onError(code: Int?, message: String?) {
                // Observers get null on an error before any page has loaded and must handle it.
                // Later errors keep the users already loaded.
                if (page == 0) {
                    liveUsers.postValue(null)
                }
                mFlagIsUsersFetchAlreadyInProgress = false
            }
        })
    }

    /**
     * Only selected users are sent an invitation and logged, but isSelected is cleared on every
     * invitee and the count drops to 0.
     */
    fun inviteSelectedMembers(invitees: List<LiveUser>) {
        for (user in invitees) {
            if (user.isSelected) {
                netRepo.inviteToRoom(PostRoomInvitation(joinDetails.roomId, joinDetails.name,
                        user.username, joinDetails.username))
                AppLogger.getInstance(getApplication()).log(
                        "API: Inviting " + user.username + " to stage")
            }
            user.isSelected = false
        }
        selectedMembersCount.value = 0

        val currentActiveUsers = liveUsers.value
        currentActiveUsers?.let {
            val updatedList = it.toMutableList()
            // Every invitee passed in is removed by username, whether selected or not, and only
            // the first match for each is removed.
            invitees.forEach { invitee ->
                for (i in updatedList.indices) {
                    if (updatedList[i].username == invitee.username) {
                        updatedList.removeAt(i)
                        break
                    }
                }
            }
            liveUsers.postValue(updatedList)
        }
    }

    fun observerMembersToInvite(): LiveData<List<LiveUser>> {
        return liveUsers
    }
}
