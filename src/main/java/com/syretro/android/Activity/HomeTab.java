/*
 * Builds the home screen from one layout. It holds a ViewPager of two fixed child fragments linked
 * to a TabLayout, plus a feed strip bound by hand through LayoutActiveShowsBinding and fed by
 * FeedShowsViewModel. The two fragments are created with the tab and reused both as pager pages
 * and as the feed's handlers, so the feed and the pages share those instances. The first build and
 * every page change each send a local broadcast chosen by page index.
 */
package com.syretro.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.calvadex.live.databinding.LayoutActiveShowsBinding;
import com.calvadex.live.ui.adapters.FeedShowsAdapter;
import com.calvadex.live.ui.fragments.ClubFragment;
import com.calvadex.live.ui.fragments.ScheduledClubFragment;
import com.calvadex.live.utils.PreferenceManager;
import com.calvadex.live.viewmodels.FeedShowsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.syretro.android.R;

/**
 * The home tab: the feed of live and scheduled shows above two pages, live shows and scheduled
 * shows. The feed's cards act as the live page's do; its create button starts a show as the
 * scheduled page's does, and "view all" turns to the live page. Showing a page sends the coach
 * mark broadcast that MainActivity listens for: "shownOne" (join a show) on the live page,
 * "shownTwo" (schedule a show) on the scheduled one. Its search button opens people search.
 */
public class HomeTab extends Fragment {

    public interface CallBackListener {
        void onCallBack();
    }

    /**
     * Indexed by pager position, so its length must match getCount: position 0 sends shownOne,
     * position 1 sends shownTwo.
     */
    private static final String[] COACH_MARKS = {"shownOne", "shownTwo"};

    /**
     * Held in fields rather than made in getItem, so the feed adapter and the create button use
     * the same instances the pager shows.
     */
    private final ClubFragment clubFragment = new ClubFragment();
    private final ScheduledClubFragment scheduledClubFragment = new ScheduledClubFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        ViewPager pager = view.findViewById(R.id.home_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page below RESUMED, so only
        // the visible page reaches onResume.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the scheduled page.
                return position == 0 ? clubFragment : scheduledClubFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.home_tab_live : R.string.home_tab_scheduled);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                sendCoachMark(position);
            }
        });
        ((TabLayout) view.findViewById(R.id.home_tabs)).setupWithViewPager(pager);
        // The feed is an included layout, found by id and bound on its own rather than through a
        // binding for the tab.
        LayoutActiveShowsBinding feed = LayoutActiveShowsBinding.bind(view.findViewById(R.id.active_shows));
        // Gets the cache bucket from the preferences and clubFragment, the same live-page instance
        // the pager shows.
        FeedShowsAdapter feedAdapter = new FeedShowsAdapter(PreferenceManager.Companion.getInstance(requireContext()).getCacheBucket(), clubFragment, null);
        feedAdapter.setupRecyclerView(feed.shows);
        FeedShowsViewModel feedViewModel = ViewModelProviders.of(this).get(FeedShowsViewModel.class);
        // A null list and an empty list both set the no-shows flag, e.g. an empty list submits
        // nothing and switches the strip to its empty state.
        feedViewModel.observeActiveShows().observe(this, shows -> {
            feedAdapter.submitList(shows);
            feed.setNoActiveShows(shows == null || shows.isEmpty());
        });
        // Triggers the fetch; results arrive through the observer registered above.
        feedViewModel.getFeedShows();
        // scheduledClubFragment is itself the click listener, so a tap runs the scheduled page's
        // own click handling.
        feed.createShow.setOnClickListener(scheduledClubFragment);
        feed.viewAllShows.setOnClickListener(v -> pager.setCurrentItem(0));
        view.findViewById(R.id.search).setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivityNew.class)));
        // ViewPager does not call onPageSelected for the initial page, so the live page's coach
        // mark is sent here by hand.
        sendCoachMark(0);
        return view;
    }

    private void sendCoachMark(int position) {
        // Sends a local broadcast carrying only an action; if no receiver is registered for it,
        // nothing happens.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent(COACH_MARKS[position]));
    }
}
