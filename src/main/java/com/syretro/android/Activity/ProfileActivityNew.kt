/*
 * Hosts a ProfileFragment in a container layout. It logs a "Profile" analytics event with no
 * parameters and inflates the layout. It then finds the username, either from the "username" extra
 * or else from the last path segment of the intent's data, and passes it to the fragment together
 * with backButton=true.
 */
package com.syretro.android.Activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.syretro.android.R
import com.syretro.android.databinding.ActivityProfileNewContainerBinding
import com.syretro.android.fragments.ProfileFragment
import com.calvadex.live.utils.AnalyticsManager

import java.util.HashMap

class ProfileActivityNew : BaseActivity() {


    lateinit var binding: ActivityProfileNewContainerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val returnSenderInfo: HashMap<String, Any> = HashMap()
        AnalyticsManager.getInstance(applicationContext).sendEvent("Profile", returnSenderInfo)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_new_container)
        val extra = intent.extras
        var username: String? = null
        if (extra != null) username = extra.getString("username")
        // Without a "username" extra, the username is the last segment of the profile link
        // (AppUtils.openProfileActivity: .../profile/<username>).
        if (username == null) username = intent.data!!.lastPathSegment

        val args = Bundle()
        args.putString("username", username)
        args.putBoolean("backButton", true)
        val fragment = ProfileFragment()
        fragment.setArguments(args)

        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost of losing it if that state is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.container,
                fragment).commitAllowingStateLoss()


    }
}
