/*
 * Immutable description of a report endpoint: name, URL, optional token, enabled flag and retry
 * count. Instances come only from Builder, and toBuilder turns an existing one back into a builder
 * so that a copy with one value changed can be built without touching the original.
 */
package com.instabug.library.model;

import androidx.annotation.Nullable;

public class ReportRequest {

    private final String name;
    private final String url;
    @Nullable
    private final String token;
    private final boolean enabled;
    private final int retryCount;

    public Builder toBuilder() {
        // Copies all five fields, so calling build on the unchanged result yields the same values.
        return new Builder(name, url)
                .withToken(token)
                .withRetryCount(retryCount)
                .withEnabled(enabled);
    }

    public String getName() {
        return name;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private ReportRequest(String name, String url, @Nullable String token, boolean enabled, int retryCount) {
        this.name = name;
        this.url = url;
        this.token = token;
        this.enabled = enabled;
        this.retryCount = retryCount;
    }

    public static class Builder {

        private final String name;
        private final String url;
        @Nullable
        private String token;
        /**
         * Unless set, enabled is false, retryCount is 0 and token is null; name and url are fixed
         * once the builder is created.
         */
        private boolean enabled;
        private int retryCount;

        public Builder(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public Builder withToken(@Nullable String token) {
            this.token = token;
            return this;
        }

        public Builder withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ReportRequest build() {
            return new ReportRequest(name, url, token, enabled, retryCount);
        }
    }
}
