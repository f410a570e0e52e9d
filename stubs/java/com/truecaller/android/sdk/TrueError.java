// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), not the real library.
package com.truecaller.android.sdk;

public class TrueError {

    private final int errorType;

    TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
