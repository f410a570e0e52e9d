package com.calvadex.live.ui.dialogs

/**
 * Argument key that getInstance writes and onAttach reads.
 */
const val ARG_ROOM_ID = "roomId"
