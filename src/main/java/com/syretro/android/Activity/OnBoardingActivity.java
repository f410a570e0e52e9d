/*
 * Pages two onboarding fragments in a ViewPager, and a "swipe_viewpager" local broadcast moves it
 * to the second page. The receiver is registered in onCreate and unregistered in onDestroy, so
 * broadcasts move the pager only while this activity exists.
 */
package com.syretro.android.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syretro.android.R;
import com.syretro.android.fragments.Onboarding1;
import com.syretro.android.fragments.Onboarding2;

public class OnBoardingActivity extends AppCompatActivity {

    private ViewPager pager;

    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        pager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("swipe_viewpager");
        // The adapter is set before the receiver starts listening, so a broadcast always finds
        // pages to move between.
        LocalBroadcastManager.getInstance(this).registerReceiver(mSwipeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSwipeReceiver);
    }

    private BroadcastReceiver mSwipeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 1 is the second and last page, and repeated broadcasts leave the pager there.
            pager.setCurrentItem(1);
        }
    };

    /*
    Fragment For ViewPager
     */
    class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the first fragment and every other position gives the second, which
            // with a count of 2 means only position 1. A fresh fragment is built whenever the
            // state adapter asks, since it may destroy pages that are off screen.
            if (position == 0) {
                return new Onboarding1();
            } else {
                return new Onboarding2();
            }

        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
