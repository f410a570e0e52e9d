/*
 * Each activity lazily creates one ProgressDialog and reuses it for every show and hide pair.
 */
package com.syretro.android.Activity;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity with one progress dialog that the screen shows
 * while it waits on the server.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // Created on first use and kept, so repeated calls show the same dialog rather than
        // stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // The null and isShowing checks make hide a no-op when show was never called or the dialog
        // is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
