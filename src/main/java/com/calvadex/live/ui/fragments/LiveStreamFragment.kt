package com.calvadex.live.ui.fragments

/**
 * This is the bundle key for the room id, the same string AttendingMembersFragment uses.
 */
private const val ARG_ROOM_ID = "roomId"
