/*
 * Shows a gender-choice dialog whose two icons each write a gender code into the held profile
 * model and send that model to the profile-edit API. Callers call setProfileModel before showing;
 * if the model is still null, a tap only dismisses the dialog. A tap sets a preference flag, swaps
 * in the filled icon and enqueues editProfileData. Success and failure both broadcast
 * "profile_refresh" locally and then dismiss, so listeners reload the profile either way.
 */
package com.syretro.android.dialogs.competition

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syretro.android.R
import com.syretro.android.databinding.CompetitionDialogGenderBinding
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompetitionDialogGender : DialogFragment() {

    lateinit var binding: CompetitionDialogGenderBinding
    /**
     * The user's selection is written into this object in place, and the same object is then sent
     * to the API.
     */
    private var userProfileModel: UserProfileModel? = null
    var showHeading: Boolean = false

    /**
     * Stores the model reference as passed, so the gender assignment later changes the caller's
     * object.
     */
    fun setProfileModel(userProfileModel: UserProfileModel?, showHeading: Boolean){
        this.userProfileModel = userProfileModel
        this.showHeading = showHeading
    }

    /**
     * If the manager has already saved its state, commit() throws IllegalStateException. That
     * exception is logged here, and the dialog is then not added or shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d("ABSDIALOGFRAG", "Exception", e)
        }

    }

    /**
     * Width is MATCH_PARENT and height is WRAP_CONTENT, so the dialog spans the screen width and
     * is as tall as its content. The !! operators throw if there is no dialog or window.
     */
    override fun onStart() {
        val dialog = dialog

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.setLayout(width, height)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window gravity is set before inflation, so the dialog sits centred vertically and
        // stretches horizontally.
        this@CompetitionDialogGender.dialog!!.window!!.setGravity(Gravity.CENTER_VERTICAL or Gravity.FILL_HORIZONTAL)
        // Inflating with a null parent keeps the layout root unattached, because returning it is
        // what onCreateView needs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.competition_dialog_gender, null, false)
        var icMan = binding.icMan
        var icFemale = binding.icFemale
        try {
            icMan.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Without a model there is nothing to send, so the tap just closes the dialog.
                    if (userProfileModel == null) { dismissAllowingStateLoss(); return }
                    // The flag is set before the request, so it stays true even if the edit later
                    // fails.
                    PrefManager.getInstance(binding.root.context).setBoolean("genderv2_filled", true)
                    var drawable = context?.resources?.getDrawable(R.drawable.ic_male_filled)
                    icMan.setImageDrawable(drawable)
                    // Gender is sent as a number: 1 from this icon and 2 from the female icon.
                    userProfileModel!!.gender = 1 //"MALE"
                    // context!! throws if the fragment is detached when the tap occurs.
                    ApiUtils(context!!).appApiClient.editProfileData(userProfileModel!!).enqueue(object : Callback<UserProfileModel> {
                        override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                            Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                            // The try stops a detached fragment, where context!! throws, from
                            // crashing the callback. Dismissal still runs after it.
                            try {
                                val intent = Intent("profile_refresh")
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            } catch (e: Exception) {

                            }
                            // dismissAllowingStateLoss lets the callback close the dialog even
                            // after the host has saved its state.
                            dismissAllowingStateLoss()
                        }
                        override fun onResponse(call: Call<UserProfileModel>?, response: Response<UserProfileModel>) {
                            var responseCode = response.code()
                            if(responseCode==200) {
                                response.body()
                            }
                            try {
                                val intent = Intent("profile_refresh")
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            } catch (e: Exception) {

                            }
                            dismissAllowingStateLoss()
                        }
                    })
                }
            })

            // Does the same as the male handler, but with the female drawable and gender code 2.
            icFemale.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (userProfileModel == null) { dismissAllowingStateLoss(); return }
                    PrefManager.getInstance(binding.root.context).setBoolean("genderv2_filled", true)
                    var drawable = context?.resources?.getDrawable(R.drawable.ic_female_filled)
                    icFemale.setImageDrawable(drawable)
                    userProfileModel!!.gender = 2 //"FEMALE"
                    ApiUtils(context!!).appApiClient.editProfileData(userProfileModel!!).enqueue(object : Callback<UserProfileModel> {
                        override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                            Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                            try {
                                val intent = Intent("profile_refresh")
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            } catch (e: Exception) {

                            }
                            dismissAllowingStateLoss()
                        }
                        override fun onResponse(call: Call<UserProfileModel>?, response: Response<UserProfileModel>) {
                            var responseCode = response.code()
                            if(responseCode==200) {
                                response.body()
                            }
                            try {
                                val intent = Intent("profile_refresh")
                                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
                            } catch (e: Exception) {

                            }
                            dismissAllowingStateLoss()
                        }
                    })
                }
            })
        } catch (e: Exception){

        }
        return binding.root
    }
}
