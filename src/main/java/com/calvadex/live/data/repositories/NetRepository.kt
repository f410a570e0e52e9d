package com.calvadex.live.data.repositories

private const val TAG = "NetRepository"
/**
 * 1200 ms, which is 1.2 seconds.
 */
const val AUTO_REFRESH_TIME_IN_MILLIS: Long = 1200
