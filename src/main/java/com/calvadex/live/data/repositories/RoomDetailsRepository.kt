package com.calvadex.live.data.repositories

/**
 * File-private log tag, so it can share the name TAG with other files in this package.
 */
private const val TAG = "RoomDetailsRepository"
