/*
 * Shows a full-screen splash, starts a Branch deep-link session, clears the app cache and records
 * a launch, then routes the user onward after two seconds. onCreate posts runnable on handler.
 * When it fires, doPosttask picks PhoneAuth, OnBoardingActivity or MainActivity from the stored
 * username and the not_allowed flag, then finishes the splash. onDestroy removes the runnable, so
 * leaving early starts no next screen. onStart and onNewIntent run the Branch session again with
 * the current intent's data.
 */
package com.syretro.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syretro.android.R;
import com.syretro.android.databinding.ActivitySplashBinding;
import com.syretro.android.utility.PrefManager;
import com.calvadex.live.utils.RemoteConfig;
import com.calvadex.live.utils.AnalyticsManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    private ActivitySplashBinding binding;
    private Runnable runnable;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Sent as the customIntentParam extra to whichever signed-in screen doPosttask opens.
     */
    private String customIntentParam = "none";
    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent in later lifecycle calls sees the new deep-link
        // data.
        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    @Override
    public void onStart() {
        super.onStart();
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(getIntent() != null ? getIntent().getData() : null).init();
    }


    /**
     * Deletes the app cache directory together with everything in it. Any exception is swallowed
     * so startup carries on.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes a tree depth first: children go before their directory, since File.delete fails on a
     * non-empty one. It returns false at the first child that fails and leaves the rest in place.
     * A plain file is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Activity fields are set up on the main thread, so this handler is bound to the main looper
     * and runnable runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {


            }
        }).withData(this.getIntent().getData()).init();
        Log.i("BRANCH_EEPLINK1", "" + Branch.getInstance().getLatestReferringParams());
        Log.i("BRANCH_EEPLINK2", "" + Branch.getInstance().getFirstReferringParams());


        // Must come before setContentView below, because the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        trimCache(getApplicationContext());

        binding = DataBindingUtil.setContentView(SplashScreen.this, R.layout.activity_splash);
        binding.indiaNoOneApp.setText(RemoteConfig.getString(R.string.splash_text));


        runnable = new Runnable() {
            @Override
            public void run() {
                doPosttask();
            }
        };


        // Runs doPosttask 2000 ms later unless onDestroy removes it first.
        handler.postDelayed(runnable, 2000);
        // Launch counter: a stored value of 4 becomes 5.
        int runCount = PrefManager.getInstance(getApplicationContext()).getInt("run_count");
        PrefManager.getInstance(getApplicationContext()).setInt("run_count", runCount + 1);
        HashMap<String, Object> map = new HashMap<>();
        // Sent as the string "true" or "false", not a boolean, depending on whether a username is
        // stored.
        map.put("Already_Registered", PrefManager.getInstance(getApplicationContext()).getUsername().isEmpty() ? "false" : "true");
        AnalyticsManager.Companion.getInstance(getApplicationContext()).sendEvent("Splash_Screen", map);

    }

    void doPosttask() {
        String username = PrefManager.getInstance(getApplicationContext()).getUsername();

        if (username.isEmpty()) {

            Intent loginIntent = new Intent(SplashScreen.this, PhoneAuth.class);
            startActivity(loginIntent);
        } else {
            Log.d("IS_LIVE_STATUS", "HERE_OUT_MAIN1");
            if (PrefManager.getInstance(getApplicationContext()).getBoolean("not_allowed")) {
                startActivity(new Intent(SplashScreen.this, OnBoardingActivity.class).putExtra("customIntentParam", customIntentParam));
            } else {
                startActivity(new Intent(SplashScreen.this, MainActivity.class).putExtra("customIntentParam", customIntentParam));
            }
        }
        // Removes the splash from the back stack, so pressing back on the next screen does not
        // return here.
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
