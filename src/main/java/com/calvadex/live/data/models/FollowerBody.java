/*
 * Carries a boolean flag plus two user ids, two user names and two tokens. The constructor fills
 * every field, and Gson writes them under the short keys u1, u2, u1n, u2n, t and tn, with fFlag
 * under its own field name.
 */
package com.calvadex.live.data.models;

import com.google.gson.annotations.SerializedName;

public class FollowerBody {
    public FollowerBody(boolean fFlag, String userId1, String userId2, String userName1, String username2, String token, String tokenNew) {
        this.user1 = userId1;
        this.fFlag = fFlag;
        this.user2 = userId2;
        this.user1Name=userName1;
        this.user2name=username2;
        this.token=token;
        this.tokenNew=tokenNew;
    }
    boolean fFlag;

    @SerializedName("u1")
    String user1 = null;
    @SerializedName("u2")
    String user2 = null;

    @SerializedName("u1n")
    String user1Name;

    @SerializedName("u2n")
    String user2name;

    @SerializedName("t")
    String token;

    @SerializedName("tn")
    String tokenNew;

    /**
     * Autoboxes the primitive flag, so the result is never null.
     */
    public Boolean getFollowStatus() {
        return fFlag;
    }

    public String getU2() {
        return user2;
    }

    public String getU2n() {
        return user2name;
    }

}
