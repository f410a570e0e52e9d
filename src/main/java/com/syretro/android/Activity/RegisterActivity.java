/*
 * Puts RegisterFragment into the content view under REGISTER_OTP_FRAGMENT_TAG, and forwards
 * activity results to it by that same tag.
 */
package com.syretro.android.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syretro.android.fragments.RegisterFragment;

import static com.syretro.android.fragments.RegisterFragmentKt.REGISTER_OTP_FRAGMENT_TAG;

/**
 * Hosts RegisterFragment, which sets this activity's result for PhoneAuth and finishes it.
 * Results that reach this activity are handed to the fragment.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the tagged
        // fragment itself, and replacing it would drop the restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new RegisterFragment(), REGISTER_OTP_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looked up by tag on each result, so the forward reaches the restored instance after
        // recreation; with no fragment found, the result is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(REGISTER_OTP_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
