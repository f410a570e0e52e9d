package com.calvadex.live.ui.activities

private const val TAG = "LiveStreamActivity"

/**
 * This is the request code that matches the record-audio permission result.
 */
private const val RC_PERMISSION_RECORD_AUDIO = 201
