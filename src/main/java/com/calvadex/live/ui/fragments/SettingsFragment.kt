package com.calvadex.live.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.UnreadCountCallback
import com.calvadex.live.R
import com.calvadex.live.databinding.ActivitySettingsBinding
import com.calvadex.live.ui.activities.FeedbackActivity
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager

class SettingsFragment : Fragment(){

    lateinit var mContext: Context
    /**
     * mContext is assigned here because onAttach runs before onCreateView, so the click handlers
     * and preference reads below can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    lateinit var binding: ActivitySettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the inflated view to the fragment machinery, which adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_settings, container, false)

        binding.signInViewGroup.setOnClickListener {
            AppUtils.openProfileActivity(binding.signInViewGroup.context, PreferenceManager.getInstance(mContext).username)
        }

        binding.terms.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
            builder.addDefaultShareMenuItem()
            builder.setShowTitle(true)
            builder.setExitAnimations(
                activity!!,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(
                activity!!, Uri.parse(
                    "https://app.example/terms"
                )
            )
        }
        binding.community.setOnClickListener {
            val builder = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://guidelines.example/community-guidelines"
                )
            )
            builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Pinning the intent to Chrome makes startActivity throw ActivityNotFoundException
            // when that package is absent; the catch clears the package so any browser can handle
            // the link.
            builder.setPackage("com.android.chrome")
            try {
                context!!.startActivity(builder)
            } catch (ex: ActivityNotFoundException) {
                // Chrome is not installed, let the system pick a browser
                builder.setPackage(null)
                context!!.startActivity(builder)
            }
        }

        // The result arrives asynchronously; the badge is only filled and shown for a positive
        // count, otherwise it keeps its layout visibility.
        Freshchat.getInstance(context!!).getUnreadCountAsync(object : UnreadCountCallback {
            override fun onResult(freshchatCallbackStatus: FreshchatCallbackStatus?, count: Int) {
                if(count > 0){
                    binding.notiCount.text = count.toString()
                    binding.notiCount.visibility = View.VISIBLE
                }
            }
        })

        binding.rateUs.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + context!!.packageName)
                intent.setPackage("com.android.vending")
                context!!.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + context!!.packageName)
                context!!.startActivity(intent)
                e.printStackTrace()
            }

        }

        binding.feedback.setOnClickListener {
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }

        binding.versionName = 21.toString()

        binding.userName.text =
            PreferenceManager.getInstance(mContext).name
        binding.bio.text =
            PreferenceManager.getInstance(mContext).getInt("sub_count").toString() + " Followers"

        // The picture URL is cacheBucket + "/public/dp/" + username + ".jpg"; the placeholder also
        // stands in when loading fails.
        Glide.with(binding.root.context).load(PreferenceManager.getInstance(mContext).cacheBucket + "/public/dp/" + PreferenceManager.getInstance(mContext).username + ".jpg")
            .placeholder(R.drawable.ic_placeholder_image)
            .error(R.drawable.ic_placeholder_image).into(binding.profilePic)
        return binding.root
    }

}
