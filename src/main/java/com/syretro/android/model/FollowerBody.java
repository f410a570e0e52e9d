/*
 * Carries a request payload naming two users, their display names and two tokens. Each named field
 * goes out under the short JSON key in its annotation, and the single constructor fills every
 * field in one call.
 */
package com.syretro.android.model;

import com.google.gson.annotations.SerializedName;

public class FollowerBody
{
    @SerializedName("u1")
    String user1=null;
    @SerializedName("u2")
    String user2=null;
    @SerializedName("u1n")
    String user1Name;
    @SerializedName("u2n")
    String user2name;

    @SerializedName("t")
    String token;
    @SerializedName("tn")
    String tokenNew;

    boolean fFlag;

    public FollowerBody(boolean flag,String u1, String u2, String un1, String un2, String token, String tokenNew)
    {
        user1=u1 ;
        fFlag = flag;
        user2=u2 ;
        user1Name=un1 ;
        this.user2name=un2;
        this.token=token ;
        this.tokenNew = tokenNew;
    }

}
