/*
 * Backs the profile editing screen. It loads profile data and an image-upload token from
 * HomeFeedRepository into LiveData, opens age and gender dialogs, and sends edits to the API. Each
 * dialog and the update request get a fresh UserProfileModel copied from the caller's model, along
 * with access tokens read from PrefManager, so the bound model itself is never changed here.
 * Repository results arrive through postValue, so observers receive them on the main thread. A
 * successful update finishes the hosting activity, sends a local broadcast, and stores the new
 * name and bio in preferences.
 */
package com.syretro.android.viewmodel

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syretro.android.data.HomeFeedRepository
import com.syretro.android.dialogs.competition.CompetitionDialogAge
import com.syretro.android.dialogs.competition.CompetitionDialogGender
import com.syretro.android.model.S3Token
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Filled by loadData with the repository's result for the given username; it may hold null
     * when the repository reports no data.
     */
    var userProfile = MutableLiveData<UserProfileModel>()
    /**
     * Has the same source as userProfile but is filled only by loadDataSocial, so a view can
     * observe it without reacting to loadData.
     */
    var userProfileSocial = MutableLiveData<UserProfileModel>()
    /**
     * Receives the result of getTokenForImage; a null token is posted as it is.
     */
    var userToken  = MutableLiveData<S3Token>()
    var repoModel : HomeFeedRepository
    var username : String
    var usernameSelected : String
    var text = ObservableField<String>()

    fun openAgeDialog(view: View, userProfileModel: UserProfileModel){
       var competition_Dialog: CompetitionDialogAge = CompetitionDialogAge()
        // The fresh model gets the editable fields and the tokens but not the email or social
        // usernames, so the dialog works on an object separate from the caller's.
        val userData = UserProfileModel()
        userData.bio = userProfileModel.bio
        userData.username = userProfileModel.username
        userData.school = userProfileModel.school
        userData.education = userProfileModel.education
        userData.employment = userProfileModel.employment
        userData.jivika = userProfileModel.jivika
        userData.income = userProfileModel.income
        userData.marriedStatus = userProfileModel.marriedStatus
        userData.shikshaStatus = userProfileModel.shikshaStatus
        userData.gender = userProfileModel.gender
        userData.age = userProfileModel.age
        userData.name = userProfileModel.name
        // Both access tokens are read from preferences at call time, so the dialog carries
        // whatever is stored when it opens.
        userData.token  = PrefManager.getInstance(view.context).getString("access_token")
        userData.tokenNew  = PrefManager.getInstance(view.context).getString("access_token_new")
        competition_Dialog.setProfileModel(userData,false)
        try{
            // When the view's context is a wrapper around the activity, its base context is the
            // AppCompatActivity; otherwise the cast throws and the catch below skips the dialog.
            val act = view.getContext() as ContextWrapper
            competition_Dialog.show((act.getBaseContext() as AppCompatActivity).supportFragmentManager,"gender")
        }catch (e: ClassCastException){
            // the view is not hosted in an AppCompatActivity; the dialog is not shown
        }
    }

    fun openGenderDialog(view: View, userProfileModel: UserProfileModel){
        var competition_Dialog: CompetitionDialogGender = CompetitionDialogGender()
        // This is the same copy as in openAgeDialog, so edits in the gender dialog leave the
        // caller's model untouched.
        val userData = UserProfileModel()
        userData.bio = userProfileModel.bio
        userData.username = userProfileModel.username
        userData.school = userProfileModel.school
        userData.education = userProfileModel.education
        userData.employment = userProfileModel.employment
        userData.jivika = userProfileModel.jivika
        userData.income = userProfileModel.income
        userData.marriedStatus = userProfileModel.marriedStatus
        userData.shikshaStatus = userProfileModel.shikshaStatus
        userData.gender = userProfileModel.gender
        userData.age = userProfileModel.age
        userData.name = userProfileModel.name
        userData.token  = PrefManager.getInstance(view.context).getString("access_token")
        userData.tokenNew  = PrefManager.getInstance(view.context).getString("access_token_new")
        competition_Dialog.setProfileModel(userData,false)
        val act = view.getContext() as ContextWrapper
        competition_Dialog.show((act.getBaseContext() as AppCompatActivity).supportFragmentManager,"gender")
    }

    fun updateProfile(view : View, userProfileModel : UserProfileModel){
        val apiClient = ApiUtils(view.context).appApiClient


        // Unlike the dialog copies, this one includes the email and the social usernames, because
        // all of them are sent in the edit request.
        val userData = UserProfileModel()
        userData.bio = userProfileModel.bio
        userData.username = userProfileModel.username
        userData.school = userProfileModel.school
        userData.education = userProfileModel.education
        userData.employment = userProfileModel.employment
        userData.email = userProfileModel.email
        userData.facebookUsername = userProfileModel.facebookUsername
        userData.instagramUsername = userProfileModel.instagramUsername
        userData.linkedInUsername = userProfileModel.linkedInUsername
        userData.twitterUsername = userProfileModel.twitterUsername
        userData.youTubeLink = userProfileModel.youTubeLink
        userData.jivika = userProfileModel.jivika
        userData.income = userProfileModel.income
        userData.marriedStatus = userProfileModel.marriedStatus
        userData.shikshaStatus = userProfileModel.shikshaStatus
        userData.gender = userProfileModel.gender
        userData.age = userProfileModel.age
        userData.name = userProfileModel.name
        userData.token  = PrefManager.getInstance(view.context).getString("access_token")
        userData.tokenNew  = PrefManager.getInstance(view.context).getString("access_token_new")

        // Retrofit calls onResponse for any HTTP reply, including error status codes, so the steps
        // below run only when the server reports success.
        apiClient.editProfileData(userData).enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                Log.d("RESPONSE", "USER_LOGIN" + response.toString())
                if (!response.isSuccessful) return

                (view.context as Activity).finish()
                // The intent goes through LocalBroadcastManager, so it stays in this app's process
                // and reaches only receivers registered for this action string.
                val i = Intent("finish_and_refresh_profile_broadcast")
                LocalBroadcastManager.getInstance(view.context).sendBroadcast(i)
                // The name and bio stored here are the submitted values, not the response body, so
                // preferences match what the user entered.
                PrefManager.getInstance(getApplication()).setName(userProfileModel.name)
                PrefManager.getInstance(getApplication()).setBio(userProfileModel.bio)

            }

            // A network failure is only logged: the activity stays open and no state changes, so
            // the user can submit again.
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                Log.d("RESPONSE", "USER_LOGIN _ ERROR")

            }
        })
    }

    /**
     * repoModel, username and usernameSelected have no initializers, so each must be assigned here
     * before any method uses it.
     */
    init {
        repoModel = HomeFeedRepository.getInstance(getApplication())
        username = "sdfsdfdsf"
        usernameSelected = "sdfsdfdsf"
    }

    /**
     * postValue hands the callback's result to the main thread; if several results arrive before
     * it runs, observers see only the last one.
     */
    fun loadData(username: String) {
        repoModel.getProfileDataBasic(username, object : HomeFeedRepository.onProfileDataReady {
            override fun onDataReady(data: UserProfileModel?) {
                userProfile.postValue(data)
            }
        })
    }

    /**
     * This makes the same repository request as loadData but posts into userProfileSocial, so the
     * two views update independently.
     */
    fun loadDataSocial(username: String) {
        repoModel.getProfileDataBasic(username, object : HomeFeedRepository.onProfileDataReady {
            override fun onDataReady(data: UserProfileModel?) {
                userProfileSocial.postValue(data)

            }
        })
    }

    fun getTokenForImage() {
        repoModel.getTokenForImageUpload(object : HomeFeedRepository.onTokenReceivedData {
            override fun onDataReady(data: S3Token?) {
                this@EditProfileViewModel.userToken.postValue(data)
            }
        })
    }

}
