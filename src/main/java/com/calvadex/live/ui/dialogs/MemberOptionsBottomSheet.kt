package com.calvadex.live.ui.dialogs

/**
 * Bundle key for the member details argument passed to this sheet.
 */
private const val ARG_MEMBER_DETAILS = "memberDetails"
