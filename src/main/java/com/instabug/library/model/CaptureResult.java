/*
 * Carries the outcome of a capture: a result code plus either a bitmap or a throwable.
 */
package com.instabug.library.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaptureResult {

    @NonNull
    private final int resultCode;

    @Nullable
    private Bitmap bitmap;

    @Nullable
    private Throwable error;

    /**
     * Sets the bitmap and leaves error null; the other constructor does the reverse, so at most
     * one of the two is ever set.
     */
    public CaptureResult(@NonNull int resultCode, @Nullable Bitmap bitmap) {
        this.resultCode = resultCode;
        this.bitmap = bitmap;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    public CaptureResult(@NonNull int resultCode, @Nullable Throwable error) {
        this.resultCode = resultCode;
        this.error = error;
    }
}
