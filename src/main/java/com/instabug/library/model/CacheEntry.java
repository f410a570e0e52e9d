/*
 * Holds a cache record's time-to-live, SDK version and optional hash, and converts it to and from
 * flat JSON with the keys ttl, sdk_version and hash. The empty constructor is paired with
 * fromJson, which overwrites all three fields.
 */
package com.instabug.library.model;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.instabug.library.internal.storage.cache.Cacheable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry to be persisted to the cache.
 */
public class CacheEntry implements Cacheable {

    private long ttl;

    @Nullable
    private String hash;

    private String sdkVersion;

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public long getTtl() {
        return ttl;
    }

    @Override
    public void fromJson(@Nullable String data) throws JSONException {
        if (data == null) {
            setTtl(0);
            setSdkVersion("");
            setHash("");
            return;
        }
        JSONObject jsonObject = new JSONObject(data);
        // Missing keys take the same defaults, e.g. {"ttl":60} gives ttl 60 with an empty version
        // and an empty hash.
        setTtl(jsonObject.optInt("ttl", 0));
        setSdkVersion(jsonObject.optString("sdk_version", ""));
        setHash(jsonObject.optString("hash", ""));
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ttl", getTtl());
        jsonObject.put("sdk_version", getSdkVersion());
        String hash = getHash();
        // A null hash leaves the key out, so after fromJson the hash reads back as empty, not
        // null.
        if (hash != null) {
            jsonObject.put("hash", hash);
        }
        return jsonObject.toString();
    }

    public CacheEntry(long ttl, String sdkVersion, @Nullable String hash) {
        this.ttl = ttl;
        this.sdkVersion = sdkVersion;
        this.hash = hash;
    }

    @Nullable
    public String getHash() {
        return hash;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setHash(@Nullable String hash) {
        this.hash = hash;
    }

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public CacheEntry() {
    }
}
