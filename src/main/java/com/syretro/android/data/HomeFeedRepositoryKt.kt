/*
 * Declares a log tag constant that is private to this file.
 */
package com.syretro.android.data

private const val TAG = "HomeFeedRepository"
