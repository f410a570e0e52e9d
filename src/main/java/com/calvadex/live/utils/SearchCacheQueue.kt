/*
 * A small first-in, first-out cache from query strings to results. cache appends entries and trims
 * the oldest one. getCachedResult returns the first entry whose query matches. Both lock on the
 * same list.
 */
package com.calvadex.live.utils

import java.util.LinkedList

class SearchCacheQueue<T>(private val maxCaches: Int = 10, private val skipCaches: Boolean = true) {
    private val cachePool by lazy {
        LinkedList<Pair<String, T>>()
    }

    fun cache(query: String, data: T): Unit = synchronized(cachePool) {
        // Trimming happens before the add. With maxCaches 10, a list of 11 drops its head to 10
        // and then grows back to 11.
        if (cachePool.size > maxCaches) {
            cachePool.remove()
        }
        with(cachePool) {
            // with skipCaches, a query that is already cached is not added again
            if (!skipCaches || none { it.first == query })
                add(Pair(query, data))
        }
    }

    fun getCachedResult(query: String): T? {
        synchronized(cachePool) {
            with(cachePool) {
                forEach { if (it.first == query) return it.second }
                return null
            }
        }
    }
}
