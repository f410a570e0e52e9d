/*
 * Runs the first onboarding page, where the user picks one of three user types. onCreateView fills
 * titles from RemoteConfig and slides the three choice views in one after another. A pick stores
 * the type in PrefManager, in a OneSignal tag and in an Amplitude identify, then highlights that
 * choice and calls saveToDb to log an analytics event and send the aim to the profile API. Remote
 * flags then decide the next step. Either swipe asks the host, by local broadcast, to advance the
 * pager, or a "soon" view replaces the choices and stores not_allowed so later creations open on
 * it directly.
 */
package com.syretro.android.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syretro.android.R
import com.syretro.android.databinding.FragmentOnboarding1Binding
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.calvadex.live.utils.RemoteConfig
import com.syretro.android.utility.api.ApiUtils
import com.onesignal.OneSignal
import com.calvadex.live.utils.AnalyticsManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Onboarding1 : Fragment() {

    lateinit var binding: FragmentOnboarding1Binding
    /**
     * Holds 0 until a choice is made, then 1 for jobseeker, 2 for professional and 3 for others.
     * saveToDb reads this field rather than taking it as a parameter, so each click handler must
     * assign it before calling saveToDb.
     */
    var aim = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_1, container, false)



        // A stored not_allowed flag shows the soon view at once. Listeners and animations below
        // are still attached to the choice views, but those views are GONE.
        if( (PrefManager.getInstance(context!!).getBoolean("not_allowed"))){
            binding.soonView.visibility    = View.VISIBLE
            binding.selectView.visibility   = View.GONE
            PrefManager.getInstance(context!!).setBoolean("not_allowed",true)

            binding.endShow.setOnClickListener {
                activity!!.finish()
            }
        }

        // Every visible text here is looked up in RemoteConfig by a string resource id, so
        // changing the layout's default text alone does not change what users see.
        var onboard11 = RemoteConfig.getString(R.string.onboard_1_part1)
        var onboard12 = RemoteConfig.getString(R.string.onboard_1_part2)
        var onboard13 = RemoteConfig.getString(R.string.onboard_1_part3)
        binding.part111.text = onboard11;
        binding.part121.text = onboard12;
        binding.part131.text = onboard13;

        var onboard112 = RemoteConfig.getString(R.string.onboard_1_part1_sub)
        var onboard122 = RemoteConfig.getString(R.string.onboard_1_part2_sub)
        var onboard132 = RemoteConfig.getString(R.string.onboard_1_part3_sub)
        binding.part112.text = onboard112;
        binding.part122.text = onboard122;
        binding.part132.text = onboard132;

        var title = RemoteConfig.getString(R.string.let_get_started)
        var subTiele = RemoteConfig.getString(R.string.hi_i_m_syretro_and_you_are)
        binding.mainTitle.text = title
        binding.subTitle.text = subTiele


        binding.jobSeeker.setOnClickListener {
            PrefManager.getInstance(context).setString ("UserType","jobseeker")
            OneSignal.sendTag("UserType","jobseeker")
            val identify = Identify().set("UserType","jobseeker")
            Amplitude.getInstance().identify(identify)
            aim = 1
            binding.jobSeeker.background = (context!!.resources.getDrawable(R.drawable.gradient_tp_0))
            binding.sel1.setImageDrawable((context!!.resources.getDrawable(R.drawable.ic_red_tick)))
            // saveToDb runs after aim = 1 is set, so the request carries 1. Swapping these two
            // lines would send the previous value, 0 on a first pick.
            saveToDb("jobseeker")
            // A jobseeker always advances; only the other two choices are gated by a remote flag.
            swipe()
        }

        binding.workingPro.setOnClickListener {
            PrefManager.getInstance(context).setString ("UserType","professional")
            OneSignal.sendTag("UserType","professional")
            val identify = Identify().set("UserType","professional")
            Amplitude.getInstance().identify(identify)
            aim = 2
            binding.workingPro.background = (context!!.resources.getDrawable(R.drawable.gradient_tp_0))
            binding.sel2.setImageDrawable((context!!.resources.getDrawable(R.drawable.ic_red_tick)))
            saveToDb("professional")
            // The type is already stored, tagged and sent before this check. A user blocked by a
            // false openProfessinal still has "professional" recorded everywhere.
            if (RemoteConfig.getBoolean(R.string.openProfessinal)){
                swipe()
            }   else{
                binding.soonView.visibility = View.VISIBLE
                binding.selectView.visibility = View.GONE
                PrefManager.getInstance(context!!).setBoolean("not_allowed",true)
                binding.endShow.setOnClickListener {
                    activity!!.finish()
                }

            }


        }

        binding.others.setOnClickListener {
            aim = 3
            OneSignal.sendTag("UserType","others")
            val identify = Identify().set("UserType","others")
            Amplitude.getInstance().identify(identify)
            PrefManager.getInstance(context).setString ("UserType","others")
            binding.others.background = (context!!.resources.getDrawable(R.drawable.gradient_tp_0))
            binding.sel3.setImageDrawable((context!!.resources.getDrawable(R.drawable.ic_red_tick)))
            saveToDb("others")
            // Same gate as the professional choice, using openOthers. When it is false, the user
            // lands on the soon view and endShow finishes the activity.
            if (RemoteConfig.getBoolean(R.string.openOthers)){
                swipe()
            }  else{
                binding.soonView.visibility = View.VISIBLE
                binding.selectView.visibility = View.GONE
                binding.endShow.setOnClickListener {
                    activity!!.finish()
                }
                PrefManager.getInstance(context!!).setBoolean("not_allowed",true)

            }
        }


        // Staggered slide-in of the three choices
        val bounce = AnimationUtils.loadAnimation(context, R.anim.left2right)
        // Each choice gets its own Animation instance because startOffset belongs to the Animation
        // object. Offsets of 0, 400 and 800 ms start the three slides in that order.
        bounce.startOffset = 0
        binding.jobSeeker.startAnimation(bounce)

    val bounce2 = AnimationUtils.loadAnimation(context,R.anim.left2right)
        bounce2.startOffset = 400
        binding.workingPro.startAnimation(bounce2)

        val bounce3 = AnimationUtils.loadAnimation(context,R.anim.left2right)
        bounce3.startOffset = 800
        binding.others.startAnimation(bounce3)



        return binding.root
    }

    internal fun swipe() {
        // Handler() binds to the calling thread's Looper, which is the main thread when called
        // from a click listener.
        val handler = Handler()
        // The broadcast goes out 800 ms later, leaving the highlighted choice and tick on screen
        // for that long before the pager moves.
        handler.postDelayed({
            // Nothing happens unless a receiver is registered with LocalBroadcastManager for this
            // exact action string.
            val intent = Intent("swipe_viewpager")
            // The fragment may be detached during the delay. In that case context is null and the
            // broadcast is skipped instead of crashing.
            val ctx = context ?: return@postDelayed
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)

        }, 800)

    }
    /**
     * Logs a User_Type_Screen event whose user_type attribute is the chosen string, then sends an
     * edit-profile request built only from the current aim value.
     */
    internal fun saveToDb(userType : String){


        val attributes = HashMap<String, Any>()
        attributes.put("user_type", userType)
        AnalyticsManager.getInstance(context!!).sendEvent("User_Type_Screen", attributes)

        var apiClient = ApiUtils(context!!).appApiClient

        var model = UserProfileModel()
        // Only aim is set, so every other field of the request keeps UserProfileModel's default
        // values.
        model.aim = aim

        var call = apiClient.editProfileData(model)
        // enqueue returns at once and the request completes on its own. The click handler
        // continues to swipe or the soon view without waiting for the server.
        call.enqueue(object : Callback<UserProfileModel>{
            override fun onResponse(
                call: Call<UserProfileModel>,
                response: Response<UserProfileModel>
            ) {
                response.code()
                var model = response.body()
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
            }

        })
    }

}
