/*
 * Shows a logged-in user's social-network handles and lets them edit and save them. On create it
 * binds the layout to an EditProfileViewModel and observes its profile, so the fields fill in once
 * loadData delivers a non-null profile. Save builds a UserProfileModel from the stored credentials
 * and the edited fields, sends it through Retrofit, and on a successful response closes the screen
 * and broadcasts "finish_and_refresh_profile_broadcast". While the activity is alive, a local
 * "profile_refresh" broadcast reloads the profile. The receiver is registered at the end of
 * onCreate and removed in onDestroy.
 */
package com.syretro.android.Activity

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.syretro.android.R
import com.syretro.android.databinding.ActivityMain3Binding
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.UtiltityMethods
import com.syretro.android.utility.api.ApiUtils
import com.syretro.android.viewmodel.EditProfileViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileSocialNew : BaseActivity() {


    /**
     * Assigned only in uploadPhoto, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: ProgressDialog
    lateinit var binding: ActivityMain3Binding
    private lateinit var editProfileViewModel: EditProfileViewModel



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mProfileRefreshReceiver)
    }

    /**
     * Registered only after editProfileViewModel is assigned, so onReceive never reads an
     * uninitialized lateinit. It reloads with the currently stored username, and the reload
     * reaches the screen through the observer set up in subscribeDataCallBack.
     */
    private val mProfileRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            editProfileViewModel.loadData(PrefManager.getInstance(applicationContext).username)

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val username = PrefManager.getInstance(applicationContext).username
        // An empty stored username means no login, so the user is sent to PhoneAuth and this
        // activity is finished.
        if (username.isEmpty()) {
            startActivity(Intent(this, PhoneAuth::class.java))
            Toast.makeText(this, "Please login to continue!", Toast.LENGTH_SHORT).show()
            finish()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main3)
        editProfileViewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        binding.editProfileViewModelLayout=editProfileViewModel
        // The same view model serves the layout both as its data source and as its click handler.
        binding.handlers=editProfileViewModel

        subscribeDataCallBack()

        binding.backButton.setOnClickListener { finish() }

        // Reset buttons only clear the text field; nothing reaches the server until save is
        // pressed.
        binding.resetFacebook.setOnClickListener { binding.facebookName.setText("") }
        binding.resetInsta.setOnClickListener { binding.instaName.setText("") }
        binding.resetLinkedin.setOnClickListener { binding.linkedinName.setText("") }
        binding.resetTwitter.setOnClickListener { binding.twitterName.setText("") }
        binding.resetYoutube.setOnClickListener { binding.youtubeName.setText("") }


        binding.saveDetails.setOnClickListener {


            val apiInterface = ApiUtils(applicationContext).appApiClient;
            val userLoginModel = UserProfileModel();

            userLoginModel.username=PrefManager.getInstance(applicationContext).username;
            userLoginModel.token=PrefManager.getInstance(applicationContext).getString("access_token");
            userLoginModel.tokenNew=PrefManager.getInstance(applicationContext).getString("access_token_new");


            // Every "@" is removed, not just a leading one, so "@jane" becomes "jane" and "a@b"
            // becomes "ab".
            userLoginModel.setFacebookUsername(binding.facebookName.text.toString().replace("@",""));

            userLoginModel.setLinkedInUsername(binding.linkedinName.text.toString().replace("@",""));
            userLoginModel.setInstagramUsername(binding.instaName.text.toString().replace("@",""));
            userLoginModel.setTwitterUsername(binding.twitterName.text.toString().replace("@",""));
            userLoginModel.setYouTubeLink((binding.youtubeName.text.toString().replace("https://youtube.com/","").replace("https://www.youtube.com/","").replace("http://www.youtube.com/","")));

            // enqueue runs the request asynchronously, and on Android Retrofit delivers the
            // callbacks on the main thread, so the Toast and finish calls are valid there.
            val call = apiInterface.editProfileSocial(userLoginModel)

            call.enqueue(object : Callback<UserProfileModel?> {
                override fun onResponse(call: Call<UserProfileModel?>, response: Response<UserProfileModel?>) {
                    Log.d("RESPONSE", "USER_LOGIN" + response)
                    // Retrofit calls onResponse for any HTTP status, so a rejected edit is reported
                    // and the screen stays open with the user's edits.
                    if (!response.isSuccessful) {
                        Toast.makeText(this@EditProfileSocialNew, "Could not save changes, please try again", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // This activity listens only for "profile_refresh", so the broadcast sent
                    // after finish is meant for other receivers.
                    finish();

                    val intent = Intent("finish_and_refresh_profile_broadcast")

                    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
                }

                // A network or conversion failure is only logged; no message is shown and the
                // screen stays open.
                override fun onFailure(call: Call<UserProfileModel?>, t: Throwable) {
                    Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                }
            })

        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("profile_refresh")
        LocalBroadcastManager.getInstance(this).registerReceiver(mProfileRefreshReceiver, intentFilter)
    }


    /**
     * Shows a progress dialog, stamps UtiltityMethods.randomNumber with the current time, clears
     * Glide's disk cache, then broadcasts "refresh_slider_menu".
     */
    private fun uploadPhoto(path: String) {



        dialog = ProgressDialog.show(this, resources.getString(R.string.Upload),
            resources.getString(R.string.Wait), true)
        dialog.show()


        UtiltityMethods.randomNumber = System.currentTimeMillis()
        val thread = Thread {
            // Glide's clearDiskCache must run off the main thread, hence the separate Thread.
            Glide.get(binding.root.context!!).clearDiskCache()
        }
        thread.start()


        val intent = Intent("refresh_slider_menu")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)



    }

    private fun subscribeDataCallBack(){
        editProfileViewModel.userProfile.observe(this,
            Observer<UserProfileModel?> { profile ->
                if (profile != null) {

                    // Save is enabled and the progress view is hidden only when a non-null profile
                    // arrives; null emissions leave these views as they were.
                    binding.saveDetails.isEnabled = true
                    binding.progressRel.visibility = View.GONE
                    binding.userProfileBinder = profile
                    // Applies the new profile to the views immediately rather than on the next
                    // frame.
                    binding.executePendingBindings()


                }


            })

        // Called after observe is set up, so the result is delivered to the observer.
        editProfileViewModel.loadData(PrefManager.getInstance(applicationContext).username)
    }
}
