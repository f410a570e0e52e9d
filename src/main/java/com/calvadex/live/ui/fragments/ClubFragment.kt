/*
 * Lists the live rooms on a home screen and falls back to scheduled rooms when the live list comes
 * back empty. It also sends taps on room cards, on the create button and on a returned schedule
 * result to other screens, bottom sheets and analytics. Results come from ShowsViewModel's
 * live-show LiveData into an observer that is registered after the view exists. An empty list
 * swaps the recycler over to the schedule adapter and starts observing SchedduleViewModel. The
 * flags sendAnalytics and isPaid and the nullable scheduleViewModel are shared between the
 * observers, the click handlers and setupViews. setupShowsRecycler must run before the observers
 * attach the adapters it creates, and onAttach must run before mContext is read.
 */
package com.calvadex.live.ui.fragments

import android.app.Activity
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentClubBinding
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.activities.ScheduleShowActivity
import com.calvadex.live.ui.adapters.ClubScreenScheduleAdapter
import com.calvadex.live.ui.adapters.ClubScreenShowsAdapter
import com.calvadex.live.ui.adapters.FeedShowsAdapter
import com.calvadex.live.ui.dialogs.ScheduledShowBottomSheet
import com.calvadex.live.ui.dialogs.ShowOptionsBottomSheet
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig
import com.calvadex.live.viewmodels.SchedduleViewModel
import com.calvadex.live.viewmodels.ShowsViewModel

class ClubFragment : Fragment(), View.OnClickListener, FeedShowsAdapter.ItemClickListener,
    FeedShowsAdapter.ShowsAdapterListener {

    private var isLiveShowsFirstFetchCompleted: Boolean = false
    private var isScheduledShowsFirstFetchCompleted: Boolean = false
    /**
     * Guards the Home_Screen event so that it is sent only for the first live-show result of this
     * fragment instance; later refreshes find it already true.
     */
    private var sendAnalytics: Boolean = false
    private lateinit var binding: FragmentClubBinding
    /**
     * True until the first onResume, which only clears it; every later resume refreshes the shows.
     */
    private var mFlagIsFirstOnResume: Boolean = true

    private lateinit var viewModel: ShowsViewModel
    /**
     * Stays null until the first empty live-show result; hideShimmer checks it to decide whether
     * scheduled counts join the empty-state check.
     */
    private var scheduleViewModel: SchedduleViewModel? = null
    private lateinit var showsAdapter: ClubScreenShowsAdapter
    private lateinit var scheduleAdapter: ClubScreenScheduleAdapter
    private lateinit var mContext: Context
    /**
     * Loaded from preferences in setupViews; setPaid changes only this field, so the button's
     * label and icon keep what setupViews chose, while onClick reads the new value.
     */
    private var isPaid : Boolean = false

    /**
     * mContext is lateinit, so reading it before this runs throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so every method here uses one ShowsViewModel, which survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ShowsViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so that the adapters exist before any observer result assigns them
        // to the recycler.
        setupViews()
        subscribeObservers()
    }

    override fun onResume() {

        super.onResume()
        if (!mFlagIsFirstOnResume) viewModel.refreshShows()
        else mFlagIsFirstOnResume = false
    }

    /**
     * Lets the hosting screen force a reload; its result comes back through the same live-show
     * observer as any other refresh.
     */
    fun refreshFeed() {

        viewModel.refreshShows()
    }

    fun isPaid(): Boolean {
        return isPaid
    }

    fun setPaid(isPaid: Boolean){
        this.isPaid = isPaid
    }

    private fun setupViews() {

        // The screen starts in the loading state, with shimmer on and the empty caption off, until
        // hideShimmer runs on the first result.
        binding.noShows = false
        binding.isShowFetchInProgress = true
        setupShowsRecycler()

        binding.captionEmpty.text = RemoteConfig.getString(R.string.no_hosted_room)

        binding.swipeToRefresh.setOnRefreshListener {

            viewModel.refreshShows()
        }

        binding.createShow.setOnClickListener(this)
        isPaid = PreferenceManager.getInstance(context!!).getBoolean(PreferenceManager.IS_PREMIUM)
        // Unpaid users see the premium label with an unlock icon, and paid users keep the layout's
        // text with a gift icon; the same flag picks which page onClick opens.
        if (!isPaid){
            binding.createShow.text = "Get Premium"
            binding.createShow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlock,0,0,0)
        } else {
            binding.createShow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gift,0,0,0)
        }
    }

    private fun subscribeObservers() {

        // The fragment, not its view, is the lifecycle owner, so this observer stays registered
        // until the fragment is destroyed. The Pair holds the room list and a number whose
        // non-zero value enables pagination.
        viewModel.observeLiveShows().observe(this, androidx.lifecycle.Observer<Pair<List<RoomInfoBasic>, Int>> {

            // Every result, including a null one, stops the refresh spinner and the shimmer, so
            // the screen always leaves the loading state.
            binding.swipeToRefresh.isRefreshing = false
            isLiveShowsFirstFetchCompleted = true
            hideShimmer()
            var roomLive = false
            if (it != null) {

                binding.noInternet.visibility = View.GONE

                if (it.first.isNotEmpty()) {
                    binding.shows.adapter = showsAdapter
                    showsAdapter.submitLiveShows(it.first)
                    // For example, second = 0 turns pagination off, while any other value such as
                    // 2 keeps onLoadMoreShows reachable.
                    showsAdapter.isPaginationEnabled = it.second != 0
                    roomLive = true
                    binding.setShowScheduledRoom(false)

                } else {

                    // No live shows: fall back to the scheduled ones
                    binding.noShows = true
                    binding.shows.adapter = scheduleAdapter
                    // ViewModelProviders returns the same fragment-scoped instance each time, so
                    // repeated empty results reuse one SchedduleViewModel.
                    scheduleViewModel = ViewModelProviders.of(this).get(SchedduleViewModel::class.java)
                    // One observer at a time: the one an earlier empty result added is replaced.
                    scheduleViewModel!!.observeScheduledShows().removeObservers(this)
                    scheduleViewModel!!.observeScheduledShows().observe(this, androidx.lifecycle.Observer {
                        binding.swipeToRefresh.isRefreshing = false
                        isScheduledShowsFirstFetchCompleted = true
                        hideShimmer()
                        // Scheduled shows are shown only while no live show is listed.
                        if (it != null && it.first.isNotEmpty() && viewModel.getTotalActiveShowsCount() == 0) {
                            binding.setShowScheduledRoom(true)
                            scheduleAdapter.submitLiveShows(it.first)
                            scheduleAdapter.setPaginationEnabled(it.second != 0)
                        }
                    })
                }

            } else {

                // A null pair counts as a failed fetch; this overrides the noShows value
                // hideShimmer just set, shows the offline view, and lets a tap on it retry the
                // live fetch.
                binding.noShows = false
                binding.noInternet.setOnClickListener { viewModel.refreshShows() }
                FirebaseCrashlytics.getInstance().log("Error:NoInternetConnection")
                binding.noInternet.visibility = View.VISIBLE
            }

            if (!sendAnalytics) {
                sendAnalytics = true
                val bundle = HashMap<String, Any>()
                // room_live is true only when a non-empty live list arrived; an empty or null
                // result reports false.
                bundle["room_live"] = roomLive
                AnalyticsManager.getInstance(context!!).sendEvent("Home_Screen", bundle)
            }
        })
    }

    private fun hideShimmer() {

        // The empty state is recomputed from the view models' counts, not from the list just
        // received. For example, 0 live and 3 scheduled gives noShows false once scheduleViewModel
        // exists, but true before it does.
        binding.isShowFetchInProgress = false
        if (scheduleViewModel != null) {
            binding.noShows = viewModel.getTotalActiveShowsCount() + scheduleViewModel!!.totalActiveShowsCount == 0
        } else {
            binding.noShows = viewModel.getTotalActiveShowsCount() == 0
        }
    }

    private fun setupShowsRecycler() {

        // Both adapters take the cache bucket URL from the live view model; the live adapter gets
        // this fragment both as its item-click listener and as its load-more listener.
        showsAdapter = ClubScreenShowsAdapter(viewModel.getCacheBucketUrl(), this, this)
        scheduleAdapter = ClubScreenScheduleAdapter(viewModel.getCacheBucketUrl(), this)
        (binding.shows.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Only the live adapter is given this listener, so scheduled rows never trigger it.
     */
    override fun onLoadMoreShows() {
        viewModel.getLiveShows()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RC_SCHEDULE_SHOW: result of the schedule-show screen
        if (requestCode == Constants.RC_SCHEDULE_SHOW && resultCode == Activity.RESULT_OK && data != null) {
            // The !! throws if an OK result carries no room_info extra.
            val roomData = data.getParcelableExtra<RoomInfoBasic>("room_info")!!

            // The sheet's edit action reopens the schedule screen for the same room, with this
            // fragment passed as the caller.
            val bottomSheet = ScheduledShowBottomSheet.getInstance(roomData)
            bottomSheet.setBottomSheetListener(object : ScheduledShowBottomSheet.ScheduledShowBottomSheetListener {
                override fun onEditShow() {
                    ScheduleShowActivity.editShow(this@ClubFragment, roomData)
                }
            })
            bottomSheet.show(childFragmentManager, ScheduledShowBottomSheet::class.java.simpleName)

        }
    }

    /**
     * clickId is an int chosen by the adapters; values outside 0 to 5 do nothing.
     */
    override fun onClick(clickId: Int, roomInfo: RoomInfoBasic) {
        when (clickId) {

            // join as audience
            0 -> {

                // The Stage_joined event is skipped when the viewer's stored username matches the
                // host's, so hosts opening their own room are not counted.
                val hostName = roomInfo.host.username
                if (hostName != PreferenceManager.getInstance(context!!).username) {
                    val bundle = HashMap<String, Any>()
                    bundle["host_name"] = roomInfo.host.name
                    bundle["stage_name"] = roomInfo.topic
                    bundle["stage_id"] = roomInfo.roomId
                    AnalyticsManager.getInstance(mContext).sendEvent("Stage_joined", bundle)
                }
                LiveStreamActivity.launch(mContext, roomInfo.roomId)
            }

            // room details
            1 -> {

                // Runs the same event check and the same live-stream launch as case 0.
                val hostName = roomInfo.host.username
                if (hostName != PreferenceManager.getInstance(context!!).username) {
                    val bundle = HashMap<String, Any>()
                    bundle["host_name"] = roomInfo.host.name
                    bundle["stage_name"] = roomInfo.topic
                    bundle["stage_id"] = roomInfo.roomId
                    AnalyticsManager.getInstance(mContext).sendEvent("Stage_joined", bundle)
                }
                LiveStreamActivity.launch(mContext, roomInfo.roomId)


            }
            // share
            2 -> {shareShow(roomInfo)}
            // options
            3 -> {

                // The sheet is built from roomInfo.isHost; delete goes to the view model, share
                // reuses shareShow, and edit opens the schedule screen.
                val showOptionsBottomSheet = ShowOptionsBottomSheet.getInstance(roomInfo.isHost)
                showOptionsBottomSheet.addOnDeleteListener(object : ShowOptionsBottomSheet.ShowOptionsBottomSheetListener {

                    override fun onDelete() {

                        viewModel.deleteRoom(roomInfo)
                    }

                    override fun onShare() {

                        shareShow(roomInfo)
                    }

                    override fun onEdit() {
                        ScheduleShowActivity.editShow(this@ClubFragment, roomInfo)
                    }

                }).show(childFragmentManager, ShowOptionsBottomSheet::class.java.simpleName)
            }
            // remind me
            4 -> {

                // Subscribes the viewer to the room through the view model; nothing on screen
                // changes here.
                viewModel.subscribeRoom(roomInfo)
            }
            // public room details
            5 -> {

                // Opens the room detail screen, passing the strings source and home along with the
                // room id.
                RoomDetailActivity.launch(mContext, roomInfo.roomId, "source", "home")
            }
        }
    }

    /**
     * Logs a Stage_Shared event tagged with the card source first, then shares a link built from
     * the topic, the room id and the host flag.
     */
    private fun shareShow(roomInfo : RoomInfoBasic){
        val bundle = HashMap<String, Any>()
        bundle["source"] = "card"
        bundle["host_name"] = roomInfo.host.name
        bundle["stage_name"] = roomInfo.topic
        bundle["stage_id"] = roomInfo.roomId
        AnalyticsManager.getInstance(mContext).sendEvent("Stage_Shared", bundle)

        AppUtils.shareLink(requireActivity(), AppUtils.getRoomLinkUrl(roomInfo.topic, roomInfo.roomId, roomInfo.isHost), 3)
    }

    override fun onClick(v: View?) {

        val username = PreferenceManager.getInstance(context!!).username
        // v!! throws if a null view reaches this handler.
        when (v!!.id) {

            R.id.schedule -> startActivityForResult(Intent(mContext, ScheduleShowActivity::class.java), 502)
            R.id.create_show -> {
                // Both branches style the Custom Tab the same way and differ only in the page:
                // unpaid users get the plans page with the stored phone number in its path, and
                // paid users get the referral page.
                if (!isPaid) {
                    val builder = CustomTabsIntent.Builder()

                    // activity!! throws if the fragment has been detached by the time the click is
                    // handled.
                    builder.setToolbarColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                    builder.addDefaultShareMenuItem()
                    builder.setShowTitle(true)
                    builder.setExitAnimations(activity!!, android.R.anim.fade_in, android.R.anim.fade_out)

                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(activity!!, Uri.parse("https://live.example/plans/${PreferenceManager.getInstance(context!!).phone}"))
                } else {
                    val builder = CustomTabsIntent.Builder()

                    builder.setToolbarColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                    builder.addDefaultShareMenuItem()
                    builder.setShowTitle(true)
                    builder.setExitAnimations(activity!!, android.R.anim.fade_in, android.R.anim.fade_out)

                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(activity!!, Uri.parse("https://live.example/refer"))
                }
            }
        }
    }
}
