/*
 * An empty subclass of FileProvider, so it behaves exactly like FileProvider.
 */
package com.calvadex.live.utils

import androidx.core.content.FileProvider

class LiveFileProvider : FileProvider()
