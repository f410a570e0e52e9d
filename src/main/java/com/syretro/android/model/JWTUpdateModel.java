/*
 * Holds a server reply carrying a message, a minimum, a count, an expiry time, a premium flag and
 * a version, each read from the JSON key in its annotation. Its accessors are plain field reads
 * and writes with no checks or derived values.
 */
package com.syretro.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JWTUpdateModel {
    @Expose
    @SerializedName("m")
    private String message;
    @Expose
    @SerializedName("minimum")
    private int minimum;
    @Expose
    @SerializedName("count")
    private int subCount;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public int getSubCount() {
        return subCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    /**
     * subCount() and setsubCount read and write the same field as getSubCount and setSubCount, so
     * either pair gives the same result.
     */
    public int subCount(){
        return subCount;
    }


    @Expose
    @SerializedName("expTime")
    private long expTime;
    @Expose
    @SerializedName("premium")
    private boolean premium;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Expose
    @SerializedName("version")
    private int version;

    public void setsubCount(int subCount) {
        this.subCount = subCount;
    }

    public long getExpTime() {
        return expTime;
    }

    /**
     * Takes an int that is widened into the long field, so expiry values beyond the int range can
     * only arrive through deserialization.
     */
    public void setExpTime(int expTime) {
        this.expTime = expTime;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
