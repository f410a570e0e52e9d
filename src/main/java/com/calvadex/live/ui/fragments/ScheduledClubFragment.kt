/*
 * Shows a club's scheduled rooms in a paginated list and routes the user's actions on them.
 * SchedduleViewModel supplies the list as an observed pair: the first part feeds
 * ClubScreenScheduleAdapter, and the second decides whether more pages can load. The adapter
 * reports card taps and load-more requests back to this fragment. The view model is created in
 * onCreate, before onViewCreated builds the adapter from its cacheBucketUrl and subscribes, so
 * that order matters. The schedule and create buttons first check the user against a remotely
 * configured host list, and a newly scheduled room comes back through onActivityResult to show a
 * confirmation sheet.
 */
package com.calvadex.live.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calvadex.live.Constants
import com.calvadex.live.R
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.databinding.FragmentClubScheduledBinding
import com.calvadex.live.ui.activities.LiveStreamActivity
import com.calvadex.live.ui.activities.RoomDetailActivity
import com.calvadex.live.ui.activities.ScheduleShowActivity
import com.calvadex.live.ui.adapters.ClubScreenScheduleAdapter
import com.calvadex.live.ui.adapters.FeedShowsAdapter
import com.calvadex.live.ui.dialogs.ScheduledShowBottomSheet
import com.calvadex.live.ui.dialogs.ShowOptionsBottomSheet
import com.calvadex.live.ui.dialogs.StartShowBottomSheet
import com.calvadex.live.utils.AnalyticsManager
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.RemoteConfig
import com.calvadex.live.viewmodels.SchedduleViewModel

class ScheduledClubFragment: Fragment(), View.OnClickListener, FeedShowsAdapter.ItemClickListener, FeedShowsAdapter.ShowsAdapterListener {

    private lateinit var mContext: Context
    /**
     * Lets onResume skip the refresh on its first call, when the subscription made in
     * onViewCreated is expected to deliver the first result; later resumes, such as returning from
     * a launched activity, reload the shows.
     */
    private var mFlagIsFirstOnResume = true
    private lateinit var showsAdapter: ClubScreenScheduleAdapter
    private lateinit var viewModel: SchedduleViewModel
    private lateinit var binding: FragmentClubScheduledBinding
    /**
     * Set when the first scheduled-shows result arrives; until then hideShimmer leaves the loading
     * state on screen.
     */
    private var isScheduledShowsFirstFetchCompleted = false



    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes; it must exist
        // before setupShowsRecycler reads cacheBucketUrl.
        viewModel = ViewModelProviders.of(this).get(SchedduleViewModel::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_scheduled, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeObservers()
    }
    override fun onResume() {
        super.onResume()
        if (!mFlagIsFirstOnResume) {
            viewModel.refreshShows()
        } else {
            mFlagIsFirstOnResume = false
        }
    }
    /**
     * Lets a host screen reload the list on demand through the same refreshShows call used by
     * pull-to-refresh and resume.
     */
    fun refreshFeed(){
        viewModel.refreshShows()
    }
    /**
     * Starts in the loading state with the empty message hidden, and the first observed result
     * replaces both. The empty-state text comes from remote config rather than from the layout.
     */
    private fun setupViews() {
        binding.setNoShows(false)
        binding.isShowFetchInProgress = true
        binding.noScheduled.text= RemoteConfig.getString(R.string.no_scheduled_room)
        setupShowsRecycler()
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refreshShows()
        }
        binding.schedule.setOnClickListener(this)
        binding.createShow.setOnClickListener(this)
    }
    private fun subscribeObservers() {
        // Every emission stops the pull-to-refresh spinner and ends the loading state, even a null
        // one, but only a non-null pair updates the list. A second value of 0 turns pagination
        // off; any other value keeps load-more requests coming through onLoadMoreShows.
        viewModel.observeScheduledShows().observe(this, Observer { showData ->
            binding.swipeToRefresh.isRefreshing = false
            isScheduledShowsFirstFetchCompleted = true
            hideShimmer()
            showData?.let {
                showsAdapter.submitLiveShows(showData.first)
                showsAdapter.setPaginationEnabled(showData.second != 0)
            }
        })
    }
    private fun hideShimmer() {
        if (isScheduledShowsFirstFetchCompleted) {
            binding.isShowFetchInProgress = false
            // The empty message depends on the view model's total count, not on the size of the
            // page just submitted.
            binding.setNoShows(viewModel.totalActiveShowsCount == 0)
        }
    }
    /**
     * The fragment serves as both the click listener and the load-more listener. Change animations
     * are disabled so that rebinding a card, for example after subscribing, does not cross-fade
     * it; the cast assumes the default SimpleItemAnimator.
     */
    private fun setupShowsRecycler() {
        showsAdapter = ClubScreenScheduleAdapter(viewModel.cacheBucketUrl, this, this)
        binding.shows.adapter = showsAdapter
        (binding.shows.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The adapter calls this when pagination is enabled; getScheduledShows fetches the next page,
     * and its result arrives through the same observer.
     */
    override fun onLoadMoreShows() {
        viewModel.getScheduledShows()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RC_SCHEDULE_SHOW is the request code used when the schedule button opens ScheduleShowActivity. A
        // missing "room_info" extra makes the !! below throw.
        if (requestCode == Constants.RC_SCHEDULE_SHOW && resultCode == Activity.RESULT_OK && data != null) {
            val showInfo = data.getParcelableExtra<RoomInfoBasic>("room_info")!!
            // The sheet offers to edit the room just scheduled; editing reopens
            // ScheduleShowActivity through this fragment.
            val dialog = ScheduledShowBottomSheet.getInstance(showInfo)
            dialog.setBottomSheetListener(object : ScheduledShowBottomSheet.ScheduledShowBottomSheetListener {
                override fun onEditShow() {
                    ScheduleShowActivity.editShow(this@ScheduledClubFragment, showInfo)
                }
            })
            dialog.show(childFragmentManager, ScheduledShowBottomSheet::class.simpleName)
        }
    }
    /**
     * clickId comes from the adapter: 0 and 1 both open the live stream, 2 shares, 3 opens the
     * options sheet, 4 subscribes, and 5 opens room details with source "home". Any other value
     * does nothing.
     */
    override fun onClick(clickId: Int, roomInfo: RoomInfoBasic) {
        when (clickId) {
            0 -> LiveStreamActivity.launch(mContext, roomInfo.roomId)
            1 -> LiveStreamActivity.launch(mContext, roomInfo.roomId)
            2 -> shareShow(roomInfo)
            3 -> ShowOptionsBottomSheet.getInstance(roomInfo.isHost).addOnDeleteListener(
                object : ShowOptionsBottomSheet.ShowOptionsBottomSheetListener {
                    override fun onDelete() {
                        viewModel.deleteRoom(roomInfo)
                    }

                    // Logs a share with source "bottomsheet", and shareShow then logs its own
                    // share event with source "card", so this path sends two events.
                    override fun onShare() {
                        val event_properties = HashMap<String, Any>()
                        event_properties["source"] = "bottomsheet"
                        event_properties["host_name"] = roomInfo.host.name
                        event_properties["stage_name"] = roomInfo.topic
                        event_properties["stage_id"] = roomInfo.roomId
                        AnalyticsManager.getInstance(mContext)
                            .sendEvent("Stage_Scheduled_Share", event_properties)
                        shareShow(roomInfo)
                    }

                    override fun onEdit() {
                        ScheduleShowActivity.editShow(this@ScheduledClubFragment, roomInfo)
                    }
                }
            ).show(childFragmentManager, ShowOptionsBottomSheet::class.simpleName)
            4 -> {
                val event_properties = HashMap<String, Any>()
                event_properties["source"] = "card"
                event_properties["host_name"] = roomInfo.host.name
                event_properties["stage_name"] = roomInfo.topic
                event_properties["stage_id"] = roomInfo.roomId
                AnalyticsManager.getInstance(mContext).sendEvent("Stage_Scheduled_Subscribe", event_properties)
                viewModel.subscribeRoom(roomInfo)
            }
            // The extra key and value are passed as separate arguments, "source" and "home".
            5 -> RoomDetailActivity.launch(mContext, roomInfo.roomId, "source", "home")
        }
    }
    /**
     * Builds the schedule link from the topic, formatted start time, room id and host flag, and
     * hands it to AppUtils.shareLink; requireActivity throws if the fragment is detached.
     */
    private fun shareShow(showInfo: RoomInfoBasic) {
        val event_properties = HashMap<String, Any>()
        event_properties["source"] = "card"
        event_properties["host_name"] = showInfo.host.name
        event_properties["stage_name"] = showInfo.topic
        event_properties["stage_id"] = showInfo.roomId
        AnalyticsManager.getInstance(mContext).sendEvent("Stage_Scheduled_Share", event_properties)
        AppUtils.shareLink(
            requireActivity(), AppUtils.getRoomScheduleLinkUrl(
                showInfo.topic, showInfo.formattedStartTime,
                showInfo.roomId, showInfo.isHost
            ), 3
        )
    }

    /**
     * Matches username only as a whole name inside allowed. Each occurrence must be bounded by a
     * string end or by a character that is not a letter, digit, underscore, dot or hyphen. With
     * allowed "alice,bob_x", "bob" is found at 6 but is followed by '_', and the next search from
     * 7 finds nothing, so the result is false. "bob_x" ends at 11, the string length, so the
     * result is true. A null or empty username is never listed.
     */
    private fun isListedHost(allowed: String, username: String?): Boolean {
        if (username == null || username.isEmpty()) return false
        fun isNamePart(c: Char) = c.isLetterOrDigit() || c == '_' || c == '.' || c == '-'
        var i = allowed.indexOf(username)
        while (i >= 0) {
            val end = i + username.length
            if ((i == 0 || !isNamePart(allowed[i - 1])) && (end == allowed.length || !isNamePart(allowed[end]))) return true
            // Searching again from i + 1 rather than from end also finds occurrences that overlap
            // the rejected one.
            i = allowed.indexOf(username, i + 1)
        }
        return false
    }

    override fun onClick(v: View?) {
        var username = PreferenceManager.getInstance(context!!).username
        val allowed= RemoteConfig.getString(R.string.AllowedHost)
        // Users not listed as allowed hosts are sent to the host application form instead
        if(!isListedHost(allowed!!, username)){
            val url ="https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform"
            // The form is first aimed at one specific browser package, with NEW_TASK set on the
            // intent.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.chrome")
            try {
                context!!.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {

                // Clearing the package lets the system choose any app that can handle the link.
                intent.setPackage(null)
                context!!.startActivity(intent)
            }
            return
        }
        // Reached only by listed hosts; each button logs an event with source "primary" before
        // acting.
        when (v!!.id) {
            R.id.schedule -> {
                val event_properties = HashMap<String, Any>()
                event_properties["source"] = "primary"
                AnalyticsManager.getInstance(context!!).sendEvent("Schedule_Room", event_properties)
                // The result is handled in onActivityResult under the same request code, RC_SCHEDULE_SHOW.
                startActivityForResult(Intent(mContext, ScheduleShowActivity::class.java), Constants.RC_SCHEDULE_SHOW)
            }
            R.id.create_show ->{
                val event_properties = HashMap<String, Any>()
                event_properties["source"] = "primary"
                AnalyticsManager.getInstance(context!!).sendEvent("Create_Room", event_properties)
                // Room creation happens in a bottom sheet inside this fragment rather than in a
                // separate activity, so no result comes back here.
                val dialog = StartShowBottomSheet()
                dialog.show(childFragmentManager, StartShowBottomSheet::class.simpleName)
            }
        }

    }
}
