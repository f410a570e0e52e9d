package com.calvadex.live

/**
 * Private at top level, so this TAG is visible only in this file.
 */
private const val TAG = "SocketEventHandler"
