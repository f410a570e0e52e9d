/*
 * Declares a file-private default auto-refresh interval of 30 seconds.
 */
package com.calvadex.live.viewmodels

private const val DEFAULT_AUTO_REFRESH_INTERVAL_IN_MILLIS = 30000L
