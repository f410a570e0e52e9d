/*
 * Performs the same resource-keyed Remote Config lookups as LiveRemoteConfig, but every getter
 * reads resources from the context stored by initialize. So initialize must run before any getter,
 * or the call fails with NullPointerException. initialize installs the XML defaults, picks the
 * cache expiry from developer mode and the CONFIG_STALE preference, and starts an asynchronous
 * fetch that is activated only on success. Until then the getters see the defaults or the values
 * activated earlier. An empty remote value falls back to the resource string, and parse failures
 * give fixed defaults.
 */
package com.calvadex.live.utils;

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

public class RemoteConfig {

    private static final String LOG_TAG = "RemoteConfig";

    private static final String DEFAULT_STRING = "";
    private static final boolean DEFAULT_BOOLEAN = false;
    private static final int DEFAULT_INT = 0;

    /**
     * Set only by initialize and shared by the preference check and every getter.
     */
    private static Context context;

    public static void initialize(Context context) {
        RemoteConfig.context = context;
        initializeRemoteConfig();
    }

    private static void initializeRemoteConfig() {
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
        firebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // 7200 seconds; a fetch within that window is served from the cache.
        long cacheExpiration = 2 * 60 * 60; // 2 hours of seconds
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean stale = prefs.getBoolean("CONFIG_STALE", false);
        // Developer mode or a true stale flag drops the expiry to zero. The flag is cleared before
        // the fetch ends, so it forces a fresh fetch on the next initialize only.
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
                    // On success the fetched values replace the active ones for later getter
                    // calls; a failed fetch changes nothing.
                    firebaseRemoteConfig.activateFetched();
                }
            }
        });
    }

    public static String getString(@StringRes int resId) {
        Resources resources = context.getResources();
        String key;
        try {
            // The resource's entry name is the remote key; an unknown id gives "" without reading
            // Remote Config.
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(LOG_TAG, exception.getMessage(), exception);
            return DEFAULT_STRING;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        // Firebase returns an empty string for a key with no value, so "" means falling back to
        // the local resource text.
        if (remoteValue != null && !remoteValue.equals(""))
            return remoteValue;
        else
            return resources.getString(resId);
    }

    public static boolean getBoolean(@StringRes int resId) {
        Resources resources = context.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(LOG_TAG, exception.getMessage(), exception);
            return DEFAULT_BOOLEAN;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        // Only "true", ignoring case, becomes true; any other text, including "1", becomes false.
        return Boolean.valueOf(remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue);
    }

    public static int getInt(@StringRes int resId) {
        Resources resources = context.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(LOG_TAG, exception.getMessage(), exception);
            return DEFAULT_INT;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        String value = remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue;
        try {
            // Example: "10" returns 10, while "ten" throws NumberFormatException, which is logged
            // and turned into 0.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
            return DEFAULT_INT;
        }
    }

    public static long getLong(@StringRes int resId) {
        Resources resources = context.getResources();
        String key;
        try {
            key = resources.getResourceEntryName(resId);
        } catch (Resources.NotFoundException exception) {
            Log.d(LOG_TAG, exception.getMessage(), exception);
            return 0;
        }
        String remoteValue = FirebaseRemoteConfig.getInstance().getString(key);
        String value = remoteValue == null || remoteValue.equals("") ?
                resources.getString(resId) : remoteValue;
        try {
            // A 0 from a failed parse cannot be told apart from a stored 0.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
            return 0;
        }
    }
}
