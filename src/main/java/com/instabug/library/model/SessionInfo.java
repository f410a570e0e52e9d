/*
 * Records the app token, OS version, SDK version and free memory for a session start and renders
 * them as a labelled text block. Values come from the public constructor or from Builder, whose
 * chained setters fill any subset before build passes them to that constructor.
 */
package com.instabug.library.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SessionInfo {

    @Nullable
    private String appToken;
    @Nullable
    private String osVersion;
    @Nullable
    private String sdkVersion;
    private long freeMemory;

    @Nullable
    public String getAppToken() {
        return appToken;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    @Nullable
    public String getOsVersion() {
        return osVersion;
    }

    @Nullable
    public String getSdkVersion() {
        return sdkVersion;
    }

    @NonNull
    @Override
    public String toString() {
        // The block begins with one newline and ends with two, so consecutive blocks are separated
        // by a blank line; a null field prints as null, e.g. a missing OS version gives "OS
        // Version: null".
        return "\nsession started" +
                "\nAppToken: " + getAppToken() +
                "\nOS Version: " + getOsVersion() +
                "\nsdk version: " + getSdkVersion() +
                "\nfree memory: " + getFreeMemory() +
                "\n\n";
    }

    public SessionInfo(@Nullable String appToken, @Nullable String osVersion, @Nullable String sdkVersion, long freeMemory) {
        this.appToken = appToken;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.freeMemory = freeMemory;
    }

    public static class Builder {

        @Nullable
        private String appToken;

        @Nullable
        private String osVersion;

        @Nullable
        private String sdkVersion;

        /**
         * Unless set, freeMemory stays 0 and the three strings stay null.
         */
        private long freeMemory;

        public Builder withAppToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        public Builder withOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder withFreeMemory(long freeMemory) {
            this.freeMemory = freeMemory;
            return this;
        }

        public SessionInfo build() {
            return new SessionInfo(appToken, osVersion, sdkVersion, freeMemory);
        }
    }
}
