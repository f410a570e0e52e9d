/*
 * Shows a user's profile and lets the viewer follow or unfollow that user. It picks the username
 * from the fragment arguments, or from the stored login when the argument is empty, and asks
 * ProfileViewModel to load it. Each value emitted on the userProfile LiveData then fills the bound
 * layout. Taps on the follow button go through addToFollower, which updates the buttons, keeps the
 * AUTHOR_ messaging topic in step with the choice and posts the change through the ApiUtils
 * client. The lifecycle order matters: onAttach sets mContext, onCreate reads the arguments,
 * onCreateView creates binding, and onActivityCreated wires everything and registers a local
 * refresh receiver.
 */
package com.syretro.android.fragments

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.syretro.android.R
import com.syretro.android.activity.AcceptRejectFollowingActivity
import com.syretro.android.databinding.ActivityProfileNewBinding
import com.syretro.android.model.FollowerBody
import com.syretro.android.model.UserProfileModel
import com.syretro.android.utility.ConstantKeys
import com.syretro.android.utility.PrefManager
import com.calvadex.live.utils.RemoteConfig
import com.syretro.android.utility.api.ApiUtils
import com.syretro.android.viewmodel.AnswerViewModel
import com.syretro.android.viewmodel.ProfileViewModel

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.text.NumberFormat

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also listens to app bar offset changes, so the toolbar fades in as the collapsing header scrolls
 * away.
 */
class ProfileFragment : Fragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Holds the username whose profile is shown. It is set in onActivityCreated before the refresh
     * receiver is registered, because the receiver reads it and a lateinit read before assignment
     * throws.
     */
    lateinit var usernameToSearch: String
    lateinit var mContext: Context
    /**
     * Holds the "username" fragment argument. An empty value means the signed-in user's own
     * profile is shown.
     */
    lateinit var usernameIntent: String
    /**
     * Comes from the "backButton" argument. When it is false, or no arguments were given, the back
     * button is hidden.
     */
    private var backButton = false
    private lateinit var profileViewModel: ProfileViewModel
    lateinit var binding: ActivityProfileNewBinding

    var isPlaying = true

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The collapse fraction becomes the toolbar alpha. For example, an offset of -150 on a 300
        // px app bar gives 150/300 = 0.5, so the toolbar is half visible, and a fully collapsed
        // bar gives 1.
        val percentage = Math.abs(verticalOffset).toFloat() / appBarLayout!!.height
        binding.toolbar.alpha = percentage
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every later callback, the receiver and the Glide loads use this context, so it must be
        // set here before any of them run.
        mContext = context
    }

    // Reloads the profile data when a refresh broadcast arrives
    private val mScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            subscribeDataCallBack(usernameToSearch, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in onActivityCreated, so refresh broadcasts stop
        // reaching this fragment once it is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mScanReceiver);
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key becomes the text "null" through toString, not an empty string, so only
            // an explicitly empty argument selects the own-profile path. Without any arguments,
            // usernameIntent stays uninitialized and onActivityCreated would throw.
            usernameIntent = it.getString("username").toString()
            backButton = it.getBoolean("backButton")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onActivityCreated, which reads it on its first line.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_profile_new, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = " "
        // The ViewModel is scoped to this fragment. The data loaded by subscribeDataCallBack
        // therefore lasts as long as the fragment does.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        if (!backButton) {
            binding.backBtnProfile.visibility = View.GONE
        }
        val username = PrefManager.getInstance(mContext)
            .username
        // The ViewModel receives both the signed-in username and the selected one, so its layout
        // bindings can compare them.
        profileViewModel.username = username
        profileViewModel.usernameSelected = usernameIntent
        binding.handlers = AnswerViewModel.instance
        // The tips text comes from RemoteConfig, so it can change without an app update.
        binding.profileTips.text = RemoteConfig.getString(R.string.profile_tips)
        binding.profileViewModelLayout = profileViewModel
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbar)
        binding.backBtnProfile.setOnClickListener {
            // This closes the whole host activity rather than popping the fragment.
            activity!!.finish()
        }

        binding.viewMore.setOnClickListener {
            // Expanding the bio is one-way: the limit becomes 50 lines and the "view more" control
            // is hidden with no way back.
            binding.bio.maxLines = 50
            binding.viewMore.visibility = View.GONE
        }
        binding.userFullname.setOnClickListener { }

        if (usernameIntent != PrefManager.getInstance(
                mContext
            )
                .username
        ) {
            // Subscribes to a per-profile topic whenever the shown username differs from the
            // stored login.
            FirebaseMessaging.getInstance().subscribeToTopic("PROFILE_VISITED_$usernameIntent")
        }

        // An empty argument means the viewer's own profile, so the stored login username is loaded
        // instead.
        if (usernameIntent.isEmpty()) {
            usernameToSearch = PrefManager.getInstance(mContext).username
            subscribeDataCallBack(
                PrefManager.getInstance(mContext).username,
                inflateViewPager = true
            )
        } else {
            usernameToSearch = usernameIntent
            subscribeDataCallBack(usernameIntent, inflateViewPager = true)
        }

        val context = binding.root.context
        // The verified badge appears only when the stored verified value contains the shown
        // username. Otherwise it keeps its layout default.
        if(PrefManager.getInstance(context).verified.contains(usernameToSearch)){
            binding.verifiedBadge.visibility = View.VISIBLE
        }

        // Any local broadcast with this action reloads the profile through mScanReceiver, using
        // usernameToSearch without re-inflating anything.
        val intentFilter = IntentFilter("finish_and_refresh_profile_broadcast")
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(mScanReceiver, intentFilter);

        profileViewModel.wasProfileFragmentVisible.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // The observer answers only a false value, by setting it to true. After the first
                // observation of false, the flag reads true, and the write triggers this observer
                // again with true, which does nothing.
                if(t == false){
                    profileViewModel.wasProfileFragmentVisible.value = true
                }
            }
        })
    }

    private fun subscribeDataCallBack(username: String, inflateViewPager: Boolean) {

        // Runs on each profile emission: it hides the progress overlay, fills the counts, wires
        // the buttons, chooses the follow or unfollow appearance, and loads the images.
        val userProfileObserver: Observer<UserProfileModel> = Observer { userProfile ->
            val progressDialog = binding.progressDialog as RelativeLayout
            progressDialog.visibility = View.GONE
            val nameFollower = userProfile.u2n

            binding.totalPBRSize.text = userProfile.totalPBRSize.toString()
            binding.pbrOnProfile.text = userProfile.pbr.toString()
            // NumberFormat uses the default locale, so grouping follows the device settings.
            val nf = NumberFormat.getInstance()
            var followCount = userProfile.followerCount.toString()
            if(userProfile.followerCount!! > 999){
                // Counts above 999 get grouping separators. For example, 1234 shows as "1,234" in
                // an English locale, while 999 stays "999".
                followCount = nf.format(userProfile.followerCount!!.toDouble())
            }
            binding.followerCountText.text = followCount
            binding.viewModelNew = userProfile
            // addToFollower finds the bell, the text and the count in the view it is given.
            binding.subscribeBtn.setOnClickListener(View.OnClickListener {
                // userProfile.canFollow is read when the tap happens, not when the listener is
                // set. After a confirmed unfollow sets it to 0, the next tap therefore takes the
                // follow path.
                addToFollower(binding.root,userProfile.canFollow!!,userProfile,nameFollower)
            })

            binding.acceptFollowerBtn.setOnClickListener(View.OnClickListener {
                // The u2 value is saved under ConstantKeys.ACCEPT_FOLID before startActivity, so
                // it is already stored when the accept/reject screen opens.
                PrefManager.getInstance(mContext).setString(ConstantKeys.ACCEPT_FOLID, userProfile.u2).toString()
                val intent = Intent(
                    mContext,
                    AcceptRejectFollowingActivity::class.java
                )
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
            })

            // The notification dot is hidden only when the stored "profile_comment_marked_read"
            // string contains ConstantKeys.flagTrue.
            if(PrefManager.getInstance(mContext).getString("profile_comment_marked_read").contains(ConstantKeys.flagTrue)){
                binding.notificationDot.visibility = View.GONE
            }

            // A canFollow of exactly 1 gives the followed look. Any other value, including 0 or
            // null, falls to the unfollowed branch.
            if (userProfile.canFollow == 1) {
                binding.subscribeBtn.text = "फॉलो किया है"
                binding.subscribeBtn.setTextColor(resources.getColor(R.color.subscribe_text_active))
                binding.subscribeBtn.background =
                    resources.getDrawable(R.drawable.round_subscribe_active)

                binding.bellRel.visibility = View.VISIBLE
                binding.subText.text = "Subscribed"
                binding.subscribeIcon.visibility = View.VISIBLE
                binding.subCount.visibility = View.VISIBLE
                binding.bellRel.background =
                    resources.getDrawable(R.drawable.round_bell)

                // On every load, the AUTHOR_ topic subscription is matched to the canFollow value
                // from the server, so push delivery follows the current follow state.
                FirebaseMessaging.getInstance().subscribeToTopic("AUTHOR_${userProfile.u2}")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("AUTHOR_${userProfile.u2}")

                binding.subscribeBtn.text = "फॉलो करें"
                binding.subscribeBtn.setTextColor(resources.getColor(R.color.white))
                binding.subscribeBtn.background =
                    resources.getDrawable(R.drawable.round_subscribe)


                binding.subText.text = "Subscribe कंरें पाएं \n पहले जवाब  "
                binding.subscribeIcon.visibility = View.GONE
                binding.subCount.visibility = View.GONE
                // In the unfollowed state, a u2 containing "customer" still shows the subscribed
                // bell style and "Subscribed" text. Otherwise the plain bell is shown.
                if (userProfile.u2!!.contains("customer")) {
                    binding.bellRel.visibility = View.VISIBLE
                    binding.bellRel.background =
                        resources.getDrawable(R.drawable.round_bell_subscribed)
                    binding.subText.text = "Subscribed"
                } else {
                    binding.bellRel.visibility = View.VISIBLE
                    binding.bellRel.background =
                        resources.getDrawable(R.drawable.round_bell)
                }
            }

            // The bio is hidden for an empty body and for the literal strings "null" and
            // "undefined". A null htmlBody throws at the !! operator.
            if (userProfile.htmlBody!!.isEmpty() || userProfile.htmlBody == "null" || userProfile.htmlBody == "undefined") {
                binding.bio.visibility = View.GONE
            } else {
                binding.bio.visibility = View.VISIBLE
            }
            // Both images are requested at screen width by a quarter of screen height. For
            // example, a 1080×2400 display gives 1080×600, and a failed load shows default_avatar.
            Glide.with(mContext)
                .load(userProfile.userImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .apply(
                    RequestOptions.overrideOf(
                        Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels / 4
                    )
                )
                .into(binding.profileImage)
            // An empty cover URL skips the load, so the cover view keeps whatever it showed
            // before.
            if (userProfile.coverImage!!.isNotEmpty()) {
                Glide.with(mContext)
                    .load(userProfile.coverImage)
                    .override(
                        Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels / 4
                    )
                    .placeholder(R.drawable.grey_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.grey_bg)
                    .into(binding.coverImageView)
            }
        }
        // The fragment itself is the lifecycle owner here. loadData starts the fetch whose result
        // arrives through the observer registered above.
        profileViewModel.userProfile.observe(this, userProfileObserver)
        profileViewModel.loadData(username)
    }

    fun addToFollower (view: View,followStatus:Int,userProfile: UserProfileModel,nameFollower:String){
        // The views are looked up under the given root view, while the button and bell background
        // are reached through binding. Both point into the same layout when called with
        // binding.root.
        val bell = view.findViewById<ImageView>(R.id.subscribe_icon)
        val subText = view.findViewById<TextView>(R.id.subText)
        val followCount = view.findViewById<TextView>(R.id.subCount)

        // The flag is true only when followStatus is 0, which means this tap follows; any other
        // status takes the confirm-then-unfollow path, whose request carries false.
        val follow = Ref.BooleanRef()
        follow.element = false
        if (followStatus==0){
            follow.element = true
        }
        Log.d("Follower Scene","STATUS"+follow.element)
        val userName = PrefManager.getInstance(view.context)
            .username
        // Without a stored username, the tap does nothing: no dialog, no request and no UI change.
        if (userName.isNotEmpty()) {
            val apiClient = ApiUtils(view.context).appApiClient
            var name: String? = null
            val data = PrefManager.getInstance(view.context).username
            name = PrefManager.getInstance(view.context)
                .name
            val access_token = PrefManager.getInstance(view.context)
                .getString("access_token")
            val access_token_new = PrefManager.getInstance(view.context)
                .getString("access_token_new")
            // Following yourself is blocked when the stored username equals the profile's u2. This
            // check runs before both the follow and unfollow paths.
            if(data == userProfile.u2) {
                Toast.makeText(view.context, "You cannot follow yourself", Toast.LENGTH_SHORT).show()
                return
            }
            // The unfollow path changes nothing until the positive button is pressed. The negative
            // button only closes the dialog.
            if(!follow.element){
                val builder = AlertDialog.Builder(view.context,R.style.AlertDialogStyle)
                builder.setTitle("Un-Follow करें?")
                    .setMessage("क्या आप  $nameFollower को Un-Follow करना चाहते हैं? आपको इनकी नए जवाब की नोटिफिकेशन नहीं मिलेगी! ")
                    .setPositiveButton("हाँ"
                    ) { _, _ ->
                        followCount.text = (followCount.text.toString().toInt() - 1).toString()
                        // The shown count is decremented and written back to the model. For
                        // example, "12" becomes 11, and canFollow drops to 0 so the next tap
                        // follows.
                        userProfile.followerCount = followCount.text.toString().toInt()
                        userProfile.canFollow = 0
                        bell.visibility = View.GONE
                        followCount.visibility = View.GONE
                        subText.text = "Subscribe कंरें पाएं \n पहले जवाब  "

                        if (userProfile.u2!!.contains("customer")){
                            binding.bellRel.visibility = View.VISIBLE
                            binding.bellRel.background =
                                resources.getDrawable(R.drawable.round_bell_subscribed)
                            subText.text = "Subscribed"
                        }
                        else {
                            binding.bellRel.visibility = View.VISIBLE
                            binding.bellRel.background =
                                resources.getDrawable(R.drawable.round_bell)
                        }
                        binding.subscribeBtn.background=resources.getDrawable(R.drawable.round_subscribe)
                        binding.subscribeBtn.setTextColor(resources.getColor(R.color.white))
                        binding.subscribeBtn.text="फॉलो करें"
                        // The UI has already been switched to unfollowed before this request. The
                        // request carries false from the flag, and its result is only logged, so a
                        // failure leaves the new UI in place.
                        val call = apiClient.followUser(
                            FollowerBody(
                                follow.element, data, userProfile.u2, name,
                                userProfile.u2n, access_token, access_token_new
                            )
                        )
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("AUTHOR_${userProfile.u2}")
                        call.enqueue(object : Callback<String?> {
                            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                                Log.d("RESPONSE", "USER_LOGIN" + response.toString())
                                if (response.body() == "SUCCESS") {
                                    Log.i("Followed", "true")
                                }
                            }

                            override fun onFailure(
                                call: Call<String?>,
                                t: Throwable
                            ) {
                                Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                            }
                        })
                    }
                    .setNegativeButton("नहीं", null).show()
            }
            else{
                // The follow path subscribes to the topic and restyles the button immediately. The
                // label, bell, count visibility and canFollow = 1 wait for a "SUCCESS" body.
                FirebaseMessaging.getInstance().subscribeToTopic("AUTHOR_${userProfile.u2}")
                binding.subscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.round_bell_subscribed))
                val call = apiClient.followUser(FollowerBody(follow.element, data, userProfile.u2, name,
                userProfile.u2n,access_token,access_token_new))

                call.enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        Log.d("RESPONSE", "USER_LOGIN" + response.toString())
                        // Any other body or a failure leaves the label, bell and count untouched,
                        // although the topic subscription and button background have already
                        // changed.
                        if (response.body() == "SUCCESS") {
                            Log.i("Followed", "true")
                            subText.text = "Subscribed"
                            bell.visibility = View.VISIBLE
                            followCount.visibility = View.VISIBLE
                            userProfile.canFollow = 1
                            // The response can arrive after the fragment is detached. The isAdded
                            // check keeps the tooltip, and its use of resources, to times when the
                            // fragment is still attached.
                            if (isAdded) SimpleTooltip.Builder(mContext).anchorView(binding.bellRel)
                                .contentView(R.layout.bell_to_get_notified).gravity(Gravity.BOTTOM)
                            .arrowColor(Color.parseColor("#1465bc"))
                            .textColor(resources.getColor(R.color.white))
                            .animated(true).transparentOverlay(true).build().show()
                        }
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        Log.d("RESPONSE", "USER_LOGIN _ ERROR")
                    }
                })
            }
        }
    }


}
