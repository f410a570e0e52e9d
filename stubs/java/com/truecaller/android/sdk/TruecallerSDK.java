// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real library. No
// Truecaller app or account is usable here: the SDK says so, and a profile request fails through
// the callback, so the app's phone sign-in runs.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class TruecallerSDK {

    /** "Truecaller app is not installed/loggedin". */
    private static final int ERROR_NOT_USABLE = 5;

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TruecallerSDK.init has not been called");
        }
        return instance;
    }

    /**
     * This always returns false. The SDK instead checks for an installed, signed-in Truecaller
     * app.
     */
    public boolean isUsable() {
        return false;
    }

    /**
     * This fails at once through the callback, where the SDK shows a consent screen.
     */
    public void getUserProfile(Fragment fragment) {
        scope.callback.onFailureProfileShared(new TrueError(ERROR_NOT_USABLE));
    }

    public boolean onActivityResultObtained(FragmentActivity activity, int resultCode, Intent data) {
        scope.callback.onFailureProfileShared(new TrueError(ERROR_NOT_USABLE));
        return false;
    }
}
