/*
 * Shows one room in two tabs, its details and its attending members, on a view pager. The room id
 * comes from an intent extra or from a roomId query parameter on the intent's data. The details
 * fragment tells the activity, through a callback, when to show or hide the edit button. Tapping
 * that button opens a bottom sheet whose edit action passes the fragment's data to
 * ScheduleShowActivity. Back on the second tab returns to the first before closing.
 */
package com.calvadex.live.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calvadex.live.R
import com.calvadex.live.databinding.ActivityRoomDetailBinding
import com.calvadex.live.ui.adapters.RoomDetailsViewpagerAdapter
import com.calvadex.live.ui.dialogs.ScheduledShowBottomSheet
import com.calvadex.live.ui.fragments.AttendingMembersFragment
import com.calvadex.live.ui.fragments.RoomDetailFragment
import com.calvadex.live.viewmodels.RoomDetailsViewModel

class RoomDetailActivity : AppCompatActivity() {

    private lateinit var viewModel: RoomDetailsViewModel
    private lateinit var binding: ActivityRoomDetailBinding
    private lateinit var roomId: String
    private lateinit var viewPagerAdapter: RoomDetailsViewpagerAdapter
    /**
     * The edit button casts index 0 to RoomDetailFragment, so that fragment has to stay first.
     */
    var listOfFragments = listOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id falls back from the extra to the link's query parameter and then to an empty
        // string; a link ending in ?roomId=abc with no extra gives "abc".
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_detail)
        // Room ID
        roomId = intent.getStringExtra("roomId")
            ?: intent.data?.getQueryParameter("roomId")
                    ?: ""
        // View Model
        viewModel = RoomDetailsViewModel.factory(roomId, this)
        // Setup Views
        setupViews()
        // Setup Tabs
        setupTabs()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Setup Tabs
     */
    private fun setupTabs() {
        // Setup View Pager
        listOfFragments = listOf(
            RoomDetailFragment.newInstance(roomId, object : RoomDetailFragment.callback {
                // The details fragment decides when the edit button shows, since it holds the room
                // data.
                override fun showEditButton() {
                    binding.editRoom.visibility = View.VISIBLE
                }

                override fun hideEditButton() {
                    binding.editRoom.visibility = View.INVISIBLE
                }
            }),
            AttendingMembersFragment.newInstance(roomId)
        )

        viewPagerAdapter =
            RoomDetailsViewpagerAdapter(
                supportFragmentManager,
                listOfFragments,
                listOf(
                    getString(R.string.room_detail),
                    getString(R.string.attending_members)
                )
            )

        binding.editRoom.setOnClickListener {
            // data!! throws if the details fragment has no room data yet when the button is
            // tapped.
            val bottomSheet = ScheduledShowBottomSheet.getInstance((listOfFragments[0] as RoomDetailFragment).data!!)
            bottomSheet.setBottomSheetListener(object : ScheduledShowBottomSheet.ScheduledShowBottomSheetListener {
                override fun onEditShow() {
                    ScheduleShowActivity.editShow(listOfFragments[0] as RoomDetailFragment, (listOfFragments[0] as RoomDetailFragment).data!!)
                }
            })
            bottomSheet.show(supportFragmentManager, ScheduledShowBottomSheet::class.simpleName)

        }
        binding.viewpager.adapter = viewPagerAdapter
        // The tab labels come from the adapter's titles, in fragment order.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }


    /**
     * On the members tab, back returns to the details tab instead of closing the screen.
     */
    override fun onBackPressed() {
        if (binding.viewpager.currentItem == 1) {
            binding.viewpager.currentItem = 0
        } else {
            if (isTaskRoot) {
            }
            super.onBackPressed()
        }

    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            roomId: String,
            key: String = "",
            value: String = ""
        ) {
            val launchIntent =
                Intent(context, RoomDetailActivity::class.java)
            launchIntent
                .putExtra("roomId", roomId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launchIntent)
        }

    }
}
