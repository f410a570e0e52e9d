/*
 * Callbacks the live stream screen's host activity must implement.
 */
package com.calvadex.live.ui.fragments

import org.jetbrains.annotations.NotNull

interface LiveStreamFragmentListener {
    fun onLeaveMeeting()
    fun onShowToast(@NotNull message: String)
    fun onNavigateUpPress()
}
