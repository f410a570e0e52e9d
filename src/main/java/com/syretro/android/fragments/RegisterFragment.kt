package com.syretro.android.fragments

/**
 * Fragment tag string; lookups by tag must use this exact value.
 */
const val REGISTER_OTP_FRAGMENT_TAG = "registerFragment"
