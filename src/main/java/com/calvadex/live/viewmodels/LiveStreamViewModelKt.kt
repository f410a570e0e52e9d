/*
 * Declares a private log tag, several join status codes, and a volume indication update interval
 * of 300.
 */
package com.calvadex.live.viewmodels

private const val TAG = "LiveStreamViewModelCallBack"
const val JOIN_STATUS_SUCCESS = 1
const val JOIN_STATUS_VERSION_NOT_SATISFIED = 2
const val JOIN_STATUS_BLOCKED = 420

const val JOIN_STATUS_404 = 404
const val JOIN_STATUS_405 = 405
const val JOIN_STATUS_406 = 406

const val VOLUME_INDICATION_UPDATE_INTERVAL = 300
