/*
 * Holds a user profile that Gson fills from JSON with short keys such as u, n, b and lev. Any int
 * whose key is absent stays 0, and meta stays null when absent.
 */
package com.calvadex.live.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileInfo {
    @SerializedName("u")
    public String username;
    @SerializedName("n")
    public String name;
    @SerializedName("b")
    public String bio;
    @SerializedName("l")
    public String language;
    @SerializedName("e")
    public String e;
    @SerializedName("lev")
    public int level;

    @SerializedName("g")
    public int gender;
    @SerializedName("age")
    public int age   ;

    @SerializedName("empl")
    public String employment;

    @SerializedName("jvk")
    public int jivika;

    @SerializedName("inc")
    public int income    ;
    @SerializedName("shi")
    public int shikshaStatus ;

    @SerializedName("me")
    public int monetizelevel ;
    @SerializedName("ms")
    public int marriedStatus ;

    @Expose
    @SerializedName("spcl")
    private String spcl;
    /**
     * Present only when the JSON carries a meta object, so readers must handle null.
     */
    @SerializedName("meta")
    public Meta meta;
    /**
     * Starts as false. When Gson filters by Expose, this field is skipped in both directions, and
     * spcl becomes the only field mapped.
     */
    @Expose(serialize = false,deserialize = false)
    public Boolean isFollowing = false;

    /**
     * totalSubscribers is read from subsC and stays 0 when the key is missing.
     */
    public static class Meta {
        @SerializedName("subsC")
        public int totalSubscribers = 0;
    }

}
