/*
 * Shows a full-width dialog where the user picks one of four age categories, and saves that choice
 * to the server profile. The caller passes a profile model through setProfileModel and then calls
 * show. Each category tap sets a stored flag, highlights that button and writes the age code into
 * the shared model object, so the caller's reference also sees the change. It then queues an
 * editProfileData request. Any HTTP response sends a local "profile_refresh" broadcast and closes
 * the dialog, while a request failure only closes it.
 */
package com.syretro.android.dialogs.competition

import android.content.Intent
import android.graphics.Color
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
import com.syretro.android.databinding.CompetitionDialogageBinding
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompetitionDialogAge : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CompetitionDialogageBinding
    /**
     * Held by reference, not copied, so the age write in a click handler changes the same object
     * the caller passed in.
     */
    private var userProfileModel: UserProfileModel? = null
    var showHeading = false

    /**
     * Commits its own add transaction so an IllegalStateException from committing after the host's
     * state is saved is logged, not thrown; in that case the dialog never appears.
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
     * Must be called before the user taps a category, or the tap closes the dialog without sending
     * anything.
     */
    fun setProfileModel(userProfileModel: UserProfileModel?, showHeading: Boolean) {
        this.userProfileModel = userProfileModel
        this.showHeading = showHeading
    }

    /**
     * Runs after onCreateView, so the WRAP_CONTENT height here replaces the MATCH_PARENT height
     * set there; the width stays full-screen.
     */
    override fun onStart() {
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A shown DialogFragment creates its dialog before onCreateView, which is why the dialog
        // and its window are expected to exist here.
        dialog!!.window!!.setGravity(Gravity.FILL_HORIZONTAL)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflated without a parent; DialogFragment installs the returned root as the dialog's
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.competition_dialogage, null, false)
        val one = binding.cat1
        val two = binding.cat2
        val three = binding.cat3
        val four = binding.cat4
        try {
            one.setOnClickListener {
                // The flag is written before the model check and the request, so it stays true
                // even if nothing is saved.
                PrefManager.getInstance(binding.root.context).setBoolean("agev2_filled", true)
                // The green fill marks the tapped button right away; other buttons are left as
                // they are.
                one.background = context?.resources?.getDrawable(R.drawable.rounded_rectangle_green_fill, null)
                one.setTextColor(Color.parseColor("#ffffff"));
                // Age codes are positional: cat1 to cat4 send 1 to 4, so reordering the buttons
                // changes the stored value. The model is set through setProfileModel; when it is
                // missing, as after the dialog is recreated, the dialog simply closes.
                val model = userProfileModel ?: run { dismissAllowingStateLoss(); return@setOnClickListener }
                model.age = 1
                // enqueue returns at once, and Retrofit on Android delivers the callbacks on the
                // main thread. Each tap queues its own request.
                ApiUtils(context!!).appApiClient.editProfileData(model).enqueue(object : Callback<UserProfileModel> {
                    override fun onResponse(
                        call: Call<UserProfileModel>?,
                        response: Response<UserProfileModel>
                    ) {
                        // Only the status code is checked, and the returned body is not kept, so
                        // the local model holds only the age set above.
                        if (response.code() == 200) {
                            response.body()
                        }
                        // Runs for every HTTP response, including non-200 codes, so broadcast
                        // receivers refresh even when the server rejected the edit.
                        try {
                            Intent("profile_refresh")
                                .let { LocalBroadcastManager.getInstance(context!!).sendBroadcast(it) }
                        } catch (e: Exception) {

                        }
                        // The state-loss variant avoids an IllegalStateException when the response
                        // arrives after the host has saved its state.
                        dismissAllowingStateLoss()

                    }

                    // Called on network errors or when the response cannot be converted; no
                    // refresh broadcast is sent, so only the dialog closes.
                    override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                        dismissAllowingStateLoss()

                    }
                })
            }

            // Same flow as cat1, sending age code 2.
            two.setOnClickListener {
                PrefManager.getInstance(binding.root.context).setBoolean("agev2_filled", true)
                two.background = context?.resources?.getDrawable(R.drawable.rounded_rectangle_green_fill, null)
                two.setTextColor(Color.parseColor("#ffffff"));
                val model = userProfileModel ?: run { dismissAllowingStateLoss(); return@setOnClickListener }
                model.age = 2
                ApiUtils(context!!).appApiClient.editProfileData(model).enqueue(object : Callback<UserProfileModel> {
                    override fun onResponse(
                        call: Call<UserProfileModel>?,
                        response: Response<UserProfileModel>
                    ) {
                        if (response.code() == 200) {
                            response.body()
                        }
                        try {
                            Intent("profile_refresh")
                                .let { LocalBroadcastManager.getInstance(context!!).sendBroadcast(it) }
                        } catch (e: Exception) {

                        }
                        dismissAllowingStateLoss()

                    }

                    override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                        dismissAllowingStateLoss()

                    }
                })
            }

            // Same flow as cat1, sending age code 3.
            three.setOnClickListener {
                PrefManager.getInstance(binding.root.context).setBoolean("agev2_filled", true)
                three.background = context?.resources?.getDrawable(R.drawable.rounded_rectangle_green_fill, null)
                three.setTextColor(Color.parseColor("#ffffff"));
                val model = userProfileModel ?: run { dismissAllowingStateLoss(); return@setOnClickListener }
                model.age = 3
                ApiUtils(context!!).appApiClient.editProfileData(model).enqueue(object : Callback<UserProfileModel> {
                    override fun onResponse(
                        call: Call<UserProfileModel>?,
                        response: Response<UserProfileModel>
                    ) {
                        if (response.code() == 200) {
                            response.body()
                        }
                        try {
                            Intent("profile_refresh")
                                .let { LocalBroadcastManager.getInstance(context!!).sendBroadcast(it) }
                        } catch (e: Exception) {

                        }
                        dismissAllowingStateLoss()

                    }

                    override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                        dismissAllowingStateLoss()

                    }
                })
            }

            // Same flow as cat1, sending age code 4.
            four.setOnClickListener {
                PrefManager.getInstance(binding.root.context).setBoolean("agev2_filled", true)
                four.background = context?.resources?.getDrawable(R.drawable.rounded_rectangle_green_fill, null)
                four.setTextColor(Color.parseColor("#ffffff"));
                val model = userProfileModel ?: run { dismissAllowingStateLoss(); return@setOnClickListener }
                model.age = 4
                ApiUtils(context!!).appApiClient.editProfileData(model).enqueue(object : Callback<UserProfileModel> {
                    override fun onResponse(
                        call: Call<UserProfileModel>?,
                        response: Response<UserProfileModel>
                    ) {
                        if (response.code() == 200) {
                            response.body()
                        }
                        try {
                            Intent("profile_refresh")
                                .let { LocalBroadcastManager.getInstance(context!!).sendBroadcast(it) }
                        } catch (e: Exception) {

                        }
                        dismissAllowingStateLoss()

                    }

                    override fun onFailure(call: Call<UserProfileModel>?, t: Throwable?) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                        dismissAllowingStateLoss()

                    }
                })
            }
        }catch (e : Exception){}


        // Returned root becomes the dialog content; the listeners above are attached to its views.
        return binding.root
    }
}
