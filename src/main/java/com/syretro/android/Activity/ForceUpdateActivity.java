/*
 * Inflates activity_force_update and wires its update button to open this app's own store listing.
 */
package com.syretro.android.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.syretro.android.R;

/**
 * Shown when the server's minimum version is above this build: the only way on is the store.
 */
public class ForceUpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        findViewById(R.id.update).setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // getPackageName makes the link point at whatever package this build is installed as.
            i.setData(Uri.parse("market://details?id=" + getPackageName()));
            // Pinning the package sends the intent only to the store app. When that app is absent,
            // startActivity throws ActivityNotFoundException, which is caught, and the tap does
            // nothing.
            i.setPackage("com.android.vending");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        });
    }
}
