/*
 * Keeps profile-screen state. loadData posts a user's basic profile from HomeFeedRepository into
 * userProfile, while the other LiveData fields are only declared here and
 * wasProfileFragmentVisible starts at false.
 */
package com.syretro.android.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.syretro.android.data.HomeFeedRepository
import com.syretro.android.model.UserProfileCount
import com.syretro.android.model.UserProfileModel

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    var userProfile = MutableLiveData<UserProfileModel>()
    var analytics = MutableLiveData<Void>()
    var userDataCount = MutableLiveData<UserProfileCount>()
    var repoModel : HomeFeedRepository
    var username : String
    var usernameSelected : String
    var userWatchHours = MutableLiveData<Long>()
    val wasProfileFragmentVisible = MutableLiveData<Boolean>()

    fun openPayoutScreen(v:View, monetizationLevel : Int){
        // intentionally does nothing
    }

    init {
        repoModel = HomeFeedRepository.getInstance(getApplication())
        username = "sdfsdfdsf"
        usernameSelected = "sdfsdfdsf"
        // With a starting value, observers of this field get false straight away instead of
        // waiting for a first value.
        wasProfileFragmentVisible.value = false
    }


    /**
     * A null result from the repository is posted as it is, so observers of userProfile must
     * handle null.
     */
    fun loadData(usernameToSearch: String) {
        repoModel.getProfileDataBasic(usernameToSearch, object : HomeFeedRepository.onProfileDataReady {
            override fun onDataReady(data: UserProfileModel?) {
                userProfile.postValue(data)
            }

        })
    }
}
