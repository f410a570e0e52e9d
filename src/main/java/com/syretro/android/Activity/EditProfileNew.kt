/*
 * Shows and edits the signed-in user's profile, and replaces its photo through a pick, square-crop
 * and upload chain. onCreate sends a user whose stored username is empty to PhoneAuth, binds the
 * layout to EditProfileViewModel and starts loadData. The userProfile observer fills the binding
 * and loads the photo from the cache bucket, while userProfileSocial only refreshes the five
 * social fields of that already bound profile. Two local broadcasts reload either the full profile
 * or just its social part. A picked image passes through beginCrop and handleCrop, then
 * uploadPhoto asks the view model for an upload token and sends the file to the URL that token
 * carries.
 */
package com.syretro.android.Activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.syretro.android.R
import com.syretro.android.databinding.ActivityMain2Binding
import com.syretro.android.model.S3Token
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.UtiltityMethods
import com.syretro.android.utility.api.ApiUtils
import com.syretro.android.viewmodel.EditProfileViewModel
import com.soundcloud.android.crop.Crop
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileNew : BaseActivity() {

    private lateinit var editProfileViewModel: EditProfileViewModel
    lateinit var binding: ActivityMain2Binding
    /**
     * Assigned in uploadPhoto before any upload callback can dismiss it; being lateinit, reading
     * it before the first upload throws.
     */
    lateinit var dialog:ProgressDialog

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are registered in onCreate on every path, so both are removed here to
        // stop the local broadcast manager from holding this activity after it ends.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mProfileRefreshReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mScanReceiveSocial)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefManager = PrefManager.getInstance(applicationContext)
        val userName = prefManager.username
        // finish() does not return from onCreate, so the binding, view model, receivers and
        // loadData below still run with the empty username before the activity closes.
        if (userName.isEmpty()) {
            startActivity(Intent(this, PhoneAuth::class.java))
            Toast.makeText(this, "Please login to continue!", Toast.LENGTH_SHORT).show()
            finish()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2)
        // The same view model object serves as both the layout's data variable and its click
        // handlers.
        editProfileViewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        binding.editProfileViewModelLayout = editProfileViewModel
        binding.handlers = editProfileViewModel
        // Must follow the binding and view model setup, since it uses both and starts the first
        // load.
        subscribeDataCallBack()
        binding.addSocial.setOnClickListener {
            startActivity(Intent(this@EditProfileNew, EditProfileSocialNew::class.java))
        }
        // Both photo controls open the same Crop picker, whose result comes back to
        // onActivityResult as Crop.REQUEST_PICK.
        binding.changePhoto.setOnClickListener {
            Crop.pickImage(this)
        }
        binding.imageEdit.setOnClickListener {
            Crop.pickImage(this)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        var intentFilter = IntentFilter()
        intentFilter.addAction("profile_refresh")
        LocalBroadcastManager.getInstance(this).registerReceiver(mProfileRefreshReceiver, intentFilter)

        // This activity sends this action itself after a successful upload, so a photo upload also
        // makes this screen reload its social fields.
        var intentFilter1Socia = IntentFilter("finish_and_refresh_profile_broadcast")
        LocalBroadcastManager.getInstance(this).registerReceiver(mScanReceiveSocial, intentFilter1Socia)
    }



    /**
     * A successful pick hands its source Uri to beginCrop; a crop result goes to handleCrop
     * whatever its resultCode, so handleCrop can tell success from Crop.RESULT_ERROR. A cancelled
     * pick or a null intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if(result != null){
                val beginCrop = result.data
                if (beginCrop != null) {
                    beginCrop(beginCrop)
                }
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            if(result != null) {
                handleCrop(resultCode, result)
            }
        }
        super.onActivityResult(requestCode, resultCode, result)
    }

    private val mProfileRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The username is read fresh from PrefManager on each broadcast, not captured when the
            // receiver is built.
            val username = PrefManager.getInstance(this@EditProfileNew.applicationContext).username
            editProfileViewModel.loadData(username)
        }
    }

    private fun subscribeDataCallBack() {


        // Each emission sets the delete listeners again, so they blank fields on the latest
        // profile object; they only change the model and save nothing.
        editProfileViewModel.userProfile.observe(this, Observer<UserProfileModel> { profile ->

                if (profile != null) {
                    binding.saveDetails.isEnabled = true
                    binding.deleteFacebook.setOnClickListener {
                        profile.facebookUsername = ""
                    }
                    binding.deleteLinkedin.setOnClickListener {
                        profile.linkedInUsername = ""
                    }
                    binding.deleteInstagram.setOnClickListener {
                        profile.instagramUsername = ""
                    }
                    binding.deleteTwitter.setOnClickListener {
                        profile.twitterUsername = ""
                    }
                    binding.deleteYoutube.setOnClickListener {
                        profile.youTubeLink = ""
                    }
                    // Example: cacheBucket "B" and username "u1" give
                    // "B/public/dp/u1.jpg?time=1700000000000". The time query makes each URL
                    // differ, so Glide does not reuse an older cached image.
                    var cacheBucket = PrefManager.getInstance(applicationContext).cacheBucket
                    cacheBucket += "/public/dp/"

                    val url = "$cacheBucket${profile.username}.jpg?time=${System.currentTimeMillis()}"
                    // The default contact drawable shows whenever the load fails, such as for a
                    // user with no uploaded photo.
                    Glide.with(applicationContext).
                        load(url)
                        .error(R.drawable.default_contact).into(binding.ovalImageView)
                    // Saving is enabled and the loading overlay hidden only once profile data has
                    // arrived.
                    binding.progressRel.visibility = View.GONE
                    binding.userProfileBinder = profile
                    // Applies the bound values now instead of on the next frame.
                    binding.executePendingBindings()
                }
            })

        // This copies only the five social fields into the profile already bound by the userProfile
        // observer. That profile must be set first, or the !! throws.
        editProfileViewModel.userProfileSocial.observe(this, Observer<UserProfileModel> { profile ->
            if (profile != null) {
                binding.saveDetails.isEnabled = true
                binding.progressRel.visibility = View.GONE

                binding.userProfileBinder!!.youTubeLink = profile.youTubeLink
                binding.userProfileBinder!!.twitterUsername = profile.twitterUsername
                binding.userProfileBinder!!.linkedInUsername = profile.linkedInUsername
                binding.userProfileBinder!!.instagramUsername = profile.instagramUsername
                binding.userProfileBinder!!.facebookUsername = profile.facebookUsername

                binding.executePendingBindings()

            }
        })

        // The first load starts only after both observers are attached, so its result reaches
        // them.
        val username = PrefManager.getInstance(applicationContext).username
        editProfileViewModel.loadData(username)
    }

    private val mScanReceiveSocial: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val username = PrefManager.getInstance(this@EditProfileNew.applicationContext).username
            // Loads just the social part; the result lands in the userProfileSocial observer,
            // which needs the full profile to be bound already.
            editProfileViewModel.loadDataSocial(username)
        }
    }

    private fun uploadPhoto(path: String) {
         // Indeterminate progress dialog that stays up until an upload callback or a failed token
         // dismisses it.
         dialog = ProgressDialog.show(this, resources.getString(R.string.Upload), resources.getString(R.string.Wait), true)
        dialog.show()
        subscribeUploadImageTokenRetrieverCallBack(path)
        UtiltityMethods.randomNumber = System.currentTimeMillis()
        // Glide's disk cache must be cleared off the main thread, hence the separate thread.
        Thread(Runnable { Glide.get(binding.root.context!!).clearDiskCache() }).start()
        var intent =  Intent("refresh_slider_menu")
        // Sent at once, before the upload has finished.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun subscribeUploadImageTokenRetrieverCallBack(path: String) {

        // The invalidate request goes out before the token request and runs on its own.
        resetImageCache()

        // Only this upload's token may start a PUT: the observer of an earlier upload goes, and
        // the earlier token, whose URL is spent, is not replayed to the new observer.
        editProfileViewModel.userToken.removeObservers(this)
        editProfileViewModel.userToken.value = null
        editProfileViewModel.userToken.observe(this, Observer<S3Token> { token ->

            if (token != null) {
                val uploadURL = token.url
                if(token.status==200) {
                    val apiClient = ApiUtils(applicationContext).appApiClientS3
                    val type = "image/jpg".toMediaTypeOrNull()
                    // Sends the cropped file at path as the body, with type image/jpg.
                    val fileBody = RequestBody.create(type, File(path))
                    val call = apiClient.uploadToS3Bucket(uploadURL, fileBody)
                    call.enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            // A non-2xx answer stops here, with no cache reset or refresh
                            // broadcast.
                            if (!response.isSuccessful) {
                                dialog.dismiss()
                                Snackbar.make(findViewById(android.R.id.content), "Error! Please try later!", Snackbar.LENGTH_LONG).show()
                                return
                            }
                            // On success the server image cache is invalidated again, then Glide's
                            // disk and memory caches are cleared, so the next load fetches the new
                            // photo.
                            resetImageCache()
                            dialog.dismiss()
                            Snackbar.make(this@EditProfileNew.findViewById(android.R.id.content), resources.getString(R.string.Updated), Snackbar.LENGTH_LONG).show()
                            Thread(Runnable { Glide.get(applicationContext).clearDiskCache() }).start()
                            Glide.get(applicationContext).clearMemory()
                            var intent = Intent("finish_and_refresh_profile_broadcast")
                            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                            dialog.dismiss()
                            Snackbar.make(findViewById(android.R.id.content), "Error! Please try later!", Snackbar.LENGTH_LONG).show()
                        }
                    })
                }else{
                    dialog.dismiss()
                    Snackbar.make(findViewById(android.R.id.content), "Error! Please try later!", Snackbar.LENGTH_LONG).show()
                }
            }
        })

        editProfileViewModel.getTokenForImage()
    }

    /**
     * The call's response and failure are both discarded, so the upload flow never waits for it or
     * reacts to its result.
     */
    fun resetImageCache() {
        val apiClient = ApiUtils(applicationContext).appApiClient
        val prefManager = PrefManager.getInstance(applicationContext)
        val userName = prefManager.username
        var accessToken = prefManager.getString("access_token")
        var accessToken_new = prefManager.getString("access_token_new")

        val call = apiClient.invalidateImageCache()
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                val statusCode = response.code()
                val body = response.body()
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })

    }

    private fun beginCrop(source: Uri) {
        // Every crop writes to the same "cropped" file in the cache directory, replacing the one
        // before; asSquare fixes the crop to a 1:1 shape.
        val outputUri = Uri.fromFile(File(this.cacheDir, "cropped"))
        Crop.of(source, outputUri).asSquare().start(this)
    }

    private fun handleCrop(resultCode: Int, result: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            // An exception while scaling, saving or starting the upload is only printed, and no
            // upload happens.
            try {
                val uri = Crop.getOutput(result)
                // The scaled bitmap shows in the avatar at once and is written by saveBitmap to
                // the crop output path, which is the file uploadPhoto then sends.
                val bmp = UtiltityMethods.scaleBitmapDown(uri.path, 100)
                binding.ovalImageView.setImageBitmap(bmp)
                UtiltityMethods.saveBitmap(bmp, Crop.getOutput(result).path)
                val filePath = Crop.getOutput(result).path
                if (filePath != null) {
                    uploadPhoto(filePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            // Only a crop error is reported; a cancelled crop does nothing.
            Toast.makeText(this, Crop.getError(result).message, Toast.LENGTH_SHORT).show()
        }
    }
}
