/*
 * Defines a private interval of 30 * 1000 = 30000 milliseconds.
 */
package com.calvadex.live.viewmodels

private const val AUTO_REFRESH_IN_MILLIS = 30 * 1000L
