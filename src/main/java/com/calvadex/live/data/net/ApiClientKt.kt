/*
 * Shared timeout in seconds, used by ApiClient for both connect and read.
 */
package com.calvadex.live.data.net

const val DEFAULT_REQUEST_TIMEOUT = 30L
