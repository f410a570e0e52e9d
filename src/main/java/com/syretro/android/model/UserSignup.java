/*
 * Gson fills this user record from the short JSON keys of the sign-up and sign-in answers, and the
 * getters only read it back. Nothing here checks or changes a value. A missing number key leaves
 * agoraUid, age or gender at 0, and a missing text key leaves its field null, so callers must
 * handle a null token or invite code.
 */
package com.syretro.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the sign-up and sign-in calls: the user as the server stored it, with its token.
 */
public class UserSignup {
    @SerializedName("u")
    private String username;
    @SerializedName("n")
    private String name;
    @SerializedName("p")
    private String phone;
    @SerializedName("au")
    private int agoraUid;
    @SerializedName("age")
    private int age;
    @SerializedName("g")
    private int gender;
    @SerializedName("t")
    private String authToken;
    @SerializedName("inv")
    private String inviteCode;

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getAgoraUid() {
        return agoraUid;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
