/*
 * Gson fills both fields from the upload-token answer, and the getters only read them back; an
 * absent status stays 0.
 */
package com.syretro.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of /v1/TokenForImageUpload: the URL that takes the photo's PUT.
 */
public class S3Token {
    @SerializedName("url")
    String url;
    @SerializedName("status")
    int status;

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
