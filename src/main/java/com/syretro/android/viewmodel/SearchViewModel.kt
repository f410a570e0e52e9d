package com.syretro.android.viewmodel

/**
 * Private top-level constant, so other files can declare their own TAG without a clash.
 */
private const val TAG = "SearchViewModel"
