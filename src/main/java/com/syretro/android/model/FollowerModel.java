/*
 * Holds one follow relation that Gson parses from the server's short keys. Each getter returns its
 * field as parsed, and a key missing from the JSON leaves that field null.
 */
package com.syretro.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One follow relation as the server lists it: user1 follows user2.
 */
public class FollowerModel {
    @SerializedName("u1")
    String user1;
    @SerializedName("u2")
    String user2;
    @SerializedName("u1n")
    String user1Name;
    @SerializedName("u2n")
    String user2Name;

    public String getUser1() {
        return user1;
    }

    public String getUser2() {
        return user2;
    }

    public String getUser1Name() {
        return user1Name;
    }

    public String getUser2Name() {
        return user2Name;
    }
}
