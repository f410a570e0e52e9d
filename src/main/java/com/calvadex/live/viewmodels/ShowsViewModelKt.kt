/*
 * Shared 30-second interval, 30 × 1000 milliseconds, for automatic refresh of the shows list.
 */
package com.calvadex.live.viewmodels

internal const val DEFAULT_AUTO_REFRESH_INTERVAL_IN_MILLIS = 30 * 1000L
