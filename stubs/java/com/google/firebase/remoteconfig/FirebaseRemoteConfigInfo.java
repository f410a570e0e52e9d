// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not the real library.
package com.google.firebase.remoteconfig;

/**
 * The library's interface also has getFetchTimeMillis and getLastFetchStatus.
 */
public interface FirebaseRemoteConfigInfo {

    FirebaseRemoteConfigSettings getConfigSettings();
}
