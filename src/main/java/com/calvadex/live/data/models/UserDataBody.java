/*
 * Holds request fields that Gson serializes under short keys where SerializedName is given, and
 * under the field name otherwise.
 */
package com.calvadex.live.data.models;

import com.google.gson.annotations.SerializedName;

public class UserDataBody {

    String uid = null;
    @SerializedName("u")
    String username;
    String analyticsKey;
    @SerializedName("t")
    String token;
    @SerializedName("tn")
    String tokenNew;
    boolean unlike = false;
    @SerializedName("u1")
    String user1;
    @SerializedName("u2")
    String user2;
    boolean loggedInUser;

    @SerializedName("l")
    String language;
    String m = null;
    String n = null;
    int v = 0;
    @SerializedName("s")
    int score = 0;
    int p = 0;
    @SerializedName("dI")
    String deviceId;

    /**
     * Only uid, username, token, tokenNew and deviceId are set here. The other fields keep their
     * defaults of null, 0 or false, because the class has no setters.
     */
    public UserDataBody(String uid, String username, String token, String tokenNew, String deviceId) {
        this.uid = uid;
        this.username = username;
        this.token = token;
        this.tokenNew = tokenNew;
        this.deviceId = deviceId;

    }
}
