/*
 * A screen that only inflates activity_block; it sets no listeners, so the user has nothing to act
 * on.
 */
package com.syretro.android.Activity;

import android.os.Bundle;

import com.syretro.android.R;

/**
 * Shown when the server answers BLOCK for this user.
 */
public class BlockActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
    }
}
