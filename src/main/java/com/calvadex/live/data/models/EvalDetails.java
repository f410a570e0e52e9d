/*
 * Holds two long values, time and speakTime, which Gson reads and writes under JSON keys of the
 * same names, and both fields carry Expose.
 */
package com.calvadex.live.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvalDetails {

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("speakTime")
    private long speakTime;

    public long getSpeakTime() {
        return speakTime;
    }

    public void setSpeakTime(long speakTime) {
        this.speakTime = speakTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
