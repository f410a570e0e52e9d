/*
 * Shows the onboarding step where the user picks a skill level, with every heading and subtitle
 * text fetched through RemoteConfig. Each of the three level buttons records the level in several
 * places: the local "Level" preference, a push tag, an analytics user property, and, through
 * saveToDb, an analytics event and a profile update. Each button then highlights itself and leaves
 * onboarding through swipe(). The shared aimLevel field carries the numeric level from the click
 * handler into saveToDb. A local "swipe_viewpager" broadcast, listened for from onCreateView until
 * onDestroy, slides the three buttons in one after another.
 */
package com.syretro.android.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syretro.android.Activity.MainActivity
import com.syretro.android.R
import com.syretro.android.databinding.FragmentOnboarding2Binding
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.PrefManager
import com.calvadex.live.utils.RemoteConfig
import com.syretro.android.utility.api.ApiUtils
import com.onesignal.OneSignal
import com.calvadex.live.utils.AnalyticsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Onboarding2 : Fragment() {
    lateinit var binding: FragmentOnboarding2Binding
    /**
     * Numeric level sent to the profile API: beginner sets 1, intermediate 2 and expert 3. It
     * stays 0 until a button is clicked. saveToDb reads this field, so every handler sets it
     * before calling saveToDb.
     */
    var aimLevel: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_2, container, false)
        // Each label text is looked up through RemoteConfig by its string resource id, not read
        // directly from resources.
        binding.part211.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part1
            )
        )
        binding.part221.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part2
            )
        )

        binding.part231.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part3
            )
        )

        binding.part212.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part1_sub
            )
        )
        binding.part222.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part2_sub
            )
        )
        binding.part232.setText(
            RemoteConfig.getString(
                R.string.onboard_2_part3_sub
            )
        )


        binding.mainTitle.setText(RemoteConfig.getString(R.string.let_get_started))
        binding.subTitle.setText(
            RemoteConfig.getString(
                R.string.hi_i_m_syretro_and_you_are
            )
        )
        // The same literal, "beginner", goes to the preference, the push tag, the analytics
        // property and saveToDb. These four copies have to stay identical for the stored level to
        // agree everywhere.
        binding.begginer.setOnClickListener {
            PrefManager.getInstance(context).setString("Level", "beginner")
            OneSignal.sendTag("Level", "beginner")
            val identify = Identify().set("Level", "beginner")
            Amplitude.getInstance().identify(identify)
            aimLevel = 1

            binding.begginer.background = context!!.resources.getDrawable(R.drawable.gradient_tp_0)
            saveToDb("beginner")

            // swipe() opens MainActivity and finishes the host activity. The tick image below is
            // set after that within the same click.
            swipe()
            binding.sel1.setImageDrawable(
                context!!.resources.getDrawable(R.drawable.ic_red_tick)
            )

        }

        binding.intermediate.setOnClickListener {
            PrefManager.getInstance(context).setString("Level", "intermediate")
            OneSignal.sendTag("Level", "intermediate")
            val identify = Identify().set("Level", "intermediate")
            Amplitude.getInstance().identify(identify)
            aimLevel = 2

            binding.intermediate.background =
                context!!.resources.getDrawable(R.drawable.gradient_tp_0)
            saveToDb("intermediate")

            swipe()
            binding.sel2.setImageDrawable(
                context!!.resources.getDrawable(R.drawable.ic_red_tick)
            )
        }
        // The steps match the other two buttons in a different order. Here the tick is set before
        // saveToDb and swipe().
        binding.expert.setOnClickListener {
            aimLevel = 3
            OneSignal.sendTag("Level", "expert")
            val identify = Identify().set("Level", "expert")
            Amplitude.getInstance().identify(identify)
            PrefManager.getInstance(context).setString("Level", "expert")
            binding.expert.background = context!!.resources.getDrawable(R.drawable.gradient_tp_0)
            binding.sel3.setImageDrawable(
                context!!.resources.getDrawable(R.drawable.ic_red_tick)
            )
            saveToDb("expert")

            swipe()
        }


        // The receiver is registered on the host activity's LocalBroadcastManager. This happens
        // each time onCreateView runs, and onDestroy removes it.
        val filter = IntentFilter()
        filter.addAction("swipe_viewpager")
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(mSwipeReceiver, filter)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // activity!! means the fragment must still be attached when onDestroy runs.
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(mSwipeReceiver)

    }

    // Slides the level options in one after another on a "swipe_viewpager" broadcast
    private val mSwipeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each button gets its own Animation instance because startOffset belongs to the
            // instance. With offsets of 0, 400 and 800 ms, the expert button starts sliding 800 ms
            // after the beginner button.
            var animation2 = AnimationUtils.loadAnimation(context, R.anim.left2right)
            animation2.startOffset = 0
            binding.begginer.startAnimation(animation2)
            val animationn2 = AnimationUtils.loadAnimation(context, R.anim.left2right)
            animationn2.startOffset = 400
            binding.intermediate.startAnimation(animationn2)
            val animationn3 = AnimationUtils.loadAnimation(context, R.anim.left2right)
            animationn3.startOffset = 800

            binding.expert.startAnimation(animationn3)
        }
    }

    /**
     * Replaces the onboarding host with MainActivity. Finishing the host means the back key does
     * not lead back to this screen.
     */
    private fun swipe() {
        startActivity(Intent(getActivity(), MainActivity::class.java))
        activity!!.finish()
    }

    /**
     * Logs the chosen level as a "User_Level_Screen" event with key "user_level". It then enqueues
     * an asynchronous profile edit built from aimLevel. Neither Retrofit callback acts on the
     * outcome.
     */
    private fun saveToDb(userlevel: String) {
        val appApiClient = ApiUtils(context!!).appApiClient

        val map = HashMap<String, Any>()
        map.put("user_level", userlevel)
        AnalyticsManager.getInstance(context!!).sendEvent("User_Level_Screen", map)

        val userProfileModel = UserProfileModel()
        // The model is freshly created, and aimLevel is the only value set on it here.
        userProfileModel.setAimLevel(aimLevel)

        val aimLevelCall = appApiClient.editProfileData(userProfileModel)


        aimLevelCall.enqueue(object : Callback<UserProfileModel> {
            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<UserProfileModel>,
                response: Response<UserProfileModel>
            ) {
                val statusCode = response.code()
                val userProfileModel = response.body()
            }
        })
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

}
