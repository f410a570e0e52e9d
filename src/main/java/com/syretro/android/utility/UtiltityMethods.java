/*
 * Static helpers that share no state except randomNumber: a connectivity check, a sign-out that
 * wipes one preference file, and a decode, scale and save path for a photo. The result of
 * scaleBitmapDown can go straight into saveBitmap, which writes it as JPEG over the file at the
 * given path.
 */
package com.syretro.android.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small helpers shared by the screens: network check, logout, and the profile photo's scaling.
 */
public class UtiltityMethods {

    /**
     * Appended to avatar URLs; a new value makes image requests skip cached copies.
     */
    public static long randomNumber = System.currentTimeMillis();

    /**
     * Nothing here holds a screen; kept so that MainActivity can release it on destroy.
     */
    public static void setInstanceNull() {
    }

    /**
     * Forgets the signed-in user: every stored preference goes.
     */
    public static void logout(Context context) {
        // Clears the whole STASH_PREF file and uses commit rather than apply, so the wipe is
        // written before the method returns.
        context.getSharedPreferences("STASH_PREF", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Decodes the image at path so that its longer side is maxDimension pixels.
     */
    public static Bitmap scaleBitmapDown(String path, int maxDimension) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= height) {
            // Keeps the aspect ratio with integer division, floored at 1 pixel: 4000x3000 with
            // maxDimension 1024 gives 1024x768, and 5000x2 with 100 gives 100x1 instead of a zero
            // height.
            height = Math.max(1, height * maxDimension / width);
            width = maxDimension;
        } else {
            width = Math.max(1, width * maxDimension / height);
            height = maxDimension;
        }
        // The last argument turns bilinear filtering off; smaller images are enlarged to
        // maxDimension too.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        // try-with-resources closes the stream even when compress throws, and the IOException
        // reaches the caller.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
