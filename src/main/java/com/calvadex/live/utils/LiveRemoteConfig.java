/*
 * Reads app settings from Firebase Remote Config, keyed by the entry names of string resources,
 * with the resource text as local fallback. initialize must run first: it stores the context,
 * installs the XML defaults and starts an asynchronous fetch. Fetched values reach the getters
 * only after a successful fetch is activated. Each getter turns a resource id into its entry name,
 * asks Remote Config for that key, falls back to the resource string when the answer is empty, and
 * parses the result to the requested type, with a fixed default on failure. Resources come from
 * the Application argument; the stored context serves only the stale-flag preferences.
 */
package com.calvadex.live.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.calvadex.live.R;

public class LiveRemoteConfig {

    private static final String TAG = "LiveRemoteConfig";

    private static final String DEFAULT_STRING = "";
    private static final boolean DEFAULT_BOOLEAN = false;
    private static final int DEFAULT_INT = 0;

    private static Context context;

    public static void initialize(Context context) {
        LiveRemoteConfig.context = context;
        initializeRemoteConfig();
    }

    private static void initializeRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // 2 * 60 * 60 = 7200 seconds, so a normal start reuses values fetched within the last two
        // hours.
        long cacheExpiration = 2 * 60 * 60; // 2 hours of seconds
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean stale = prefs.getBoolean("CONFIG_STALE", false);
        // Developer mode or a true CONFIG_STALE flag sets the expiry to zero, which forces a
        // network fetch. The flag is cleared at once, before the fetch result is known, so setting
        // it forces a fresh fetch only on the next initialize.
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() || stale) {
            cacheExpiration = 0;
            Log.d("REMOTE_CONFIG", "GOT_LATEST_VAL true");

            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("CONFIG_STALE", false)
                    .apply();
        } else {
            Log.d("REMOTE_CONFIG", "GOT_LATEST_VAL false");
        }
        firebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("REMOTE_CONFIG", "GOT_LATEST_VAL");
                    // Activation makes the fetched values visible to the getters through the
                    // shared instance; on failure the defaults or the values activated earlier
                    // stay in use.
                    firebaseRemoteConfig.activateFetched();
                }
            }
        });
    }

    public static String getString(Application application, @StringRes int resId) {
        Resources resources = application.getResources();
        String key;
        try {
            // The key is the resource's entry name; for example, the id of the string team_number
            // gives the key "team_number". An id that is not a resource returns the empty default.
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(TAG, exception.getMessage(), exception);
            return DEFAULT_STRING;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        if (remoteValue != null && !remoteValue.equals(""))
            return remoteValue;
        else
            return resources.getString(resId);
    }

    public static boolean getBoolean(Application application, @StringRes int resId) {
        Resources resources = application.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(TAG, exception.getMessage(), exception);
            return DEFAULT_BOOLEAN;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" give false.
        return Boolean.valueOf(remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue);
    }

    public static int getInt(Application application, @StringRes int resId) {
        Resources resources = application.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(TAG, exception.getMessage(), exception);
            return DEFAULT_INT;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        String value = remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue;
        try {
            // Example: "25" gives 25, while "25.0", "" or a number beyond int range throws and
            // returns 0.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            Log.d(TAG, e.getMessage(), e);
            return DEFAULT_INT;
        }
    }

    public static long getLong(Application application, @StringRes int resId) {
        Resources resources = application.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(TAG, exception.getMessage(), exception);
            return 0;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        String value = remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue;
        try {
            // Same fallback as getInt but parsed as long, so "3000000000" comes back whole here
            // while getInt would give 0.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.d(TAG, e.getMessage(), e);
            return 0;
        }
    }
}
