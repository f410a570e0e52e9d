/*
 * Shows the maintenance layout and, on each create, subscribes this device to the "maintenance"
 * messaging topic.
 */
package com.syretro.android.Activity;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syretro.android.R;

public class MaintainanceActivity extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintainance);
        FirebaseMessaging.getInstance().subscribeToTopic("maintenance");
    }
}
