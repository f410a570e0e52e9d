/*
 * Keeps a static handle to the running Application and a shared FirebaseAnalytics, both set in
 * onCreate before any activity starts. onCreate sets up Firebase, Branch and both remote config
 * classes in a fixed order. getDeviceID and getAppVersion read platform values on every call.
 */
package com.syretro.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.calvadex.live.utils.LiveRemoteConfig;
import com.calvadex.live.utils.RemoteConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.referral.Branch;

/**
 * The Application: holds the instance, the device id and the app version for the API headers,
 * and starts Remote Config and Analytics before any screen reads them.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; getInstance returns it without a check.
     */
    private static App instance;
    public static FirebaseAnalytics firebaseAnalytics;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Crashlytics and Messaging need the default FirebaseApp; the test JVM keeps it between runs.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // The options carry only the application id, which is taken from the package name.
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId(getPackageName()).build());
        }
        Branch.getAutoInstance(this);
        // Stored in a public static so other code can log events without a Context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        RemoteConfig.initialize(this);
        LiveRemoteConfig.initialize(this);
    }

    @SuppressLint("HardwareIds")
    public String getDeviceID() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public int getAppVersion() {
        try {
            // versionCode is the integer build number from the manifest; the catch returns 0 when
            // the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
