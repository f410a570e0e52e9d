/*
 * Sends profile requests through BaseNetRepository, using the stored session values from
 * PreferenceManager. getUserInfo packs the requested username, the stored username, both access
 * tokens and the device's ANDROID_ID into a UserDataBody, then returns the LiveData the repository
 * gives back. followUser builds a FollowerBody and hands it to the repository without returning
 * any result.
 */
package com.calvadex.live.viewmodels

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.calvadex.live.data.models.FollowerBody
import com.calvadex.live.data.models.UserDataBody
import com.calvadex.live.data.models.UserProfileInfo
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.BaseApiInterface
import com.calvadex.live.data.repositories.BaseNetRepository
import com.calvadex.live.utils.PreferenceManager

class ProfileViewModel (application: Application) : AndroidViewModel(application) {

    private val baseNetRepo: BaseNetRepository

    init {
        val baseApiInterface: BaseApiInterface = ApiClient.getBaseApiInterface(application)
        baseNetRepo = BaseNetRepository.getInstance(baseApiInterface)
    }

    /**
     * The lint suppression covers reading Settings.Secure.ANDROID_ID below. The username parameter
     * is the profile being requested, while proverbId comes from the username stored in
     * preferences.
     */
    @SuppressLint("HardwareIds")
    fun getUserInfo(username: String): LiveData<UserProfileInfo> {
        val pref = PreferenceManager.getInstance(getApplication())

        val proverbId = pref.username
        val accessToken = pref.getAccessToken()
        val accessTokenNew = pref.getAccessTokenNew()

        val deviceId = Settings.Secure.getString(
            getApplication<Application>().contentResolver,
            Settings.Secure.ANDROID_ID)

        // UserDataBody takes its arguments by position, so the order here decides which value
        // fills which field.
        val userData = UserDataBody(username, proverbId, accessToken, accessTokenNew, deviceId)

        return baseNetRepo.getProfileDataBasic(getApplication(), username, userData)
    }

    /**
     * The follow flag is passed through unchanged. The body pairs the stored username and name
     * with the target's username and name, followed by both stored access tokens.
     */
    fun followUser(follow: Boolean, username: String, name: String) {
        val pref = PreferenceManager.getInstance(getApplication())
        baseNetRepo.follow(
            getApplication(), FollowerBody(follow, pref.username,
            username, pref.name, name,
            pref.getAccessToken(), pref.getAccessTokenNew()))
    }
}
