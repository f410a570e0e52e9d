/*
 * Keeps a growing list of items loaded page by page through the subclass's getDataImpl and
 * publishes each change as a LiveData pair of a list snapshot and a count. fetchData asks for the
 * current page and appends the result, while refresh asks for firstPage again and either replaces
 * the list or merges the result into it. All list edits, including the removal hooks, run under a
 * lock on mList and post a fresh copy, so observers never hold the live list. An in-progress flag,
 * set before a request and cleared in the callback, keeps page requests from overlapping.
 */
package com.calvadex.live.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "PagingAdapter"

abstract class PagingAdapter<T>(
    private val scope: CoroutineScope,
    private val firstPage: Int = 0,
    startFrom: Int =  0,
    private val debugTag: String = ""
) {

    /**
     * Subclasses pass the loaded page to onData; a null page is posted to observers as a null
     * value and does not advance the page counter.
     */
    interface DataCallback<T> {
        fun onData(data: List<T>?)
    }

    private val mList = ArrayList<T>()
    /**
     * The second element is the size of the last fetched page, not the size of the whole list.
     */
    private val data = MutableLiveData<Pair<List<T>, Int>>()

    @Volatile
    private var lastFetchSize = 0

    fun observeData(): LiveData<Pair<List<T>, Int>> = data

    abstract fun getDataImpl(page: Int, callback: DataCallback<T>)
    abstract fun areItemsSameImpl(i1: T, i2: T): Boolean
    open fun isContentSameImpl(i1: T, i2: T) = false
    open fun removeItemImpl(itemToRemove: T, currList: ArrayList<T>) {}
    open fun removeItemUsingImpl(arg: Any, currList: ArrayList<T>) {}

    /**
     * With firstPage 1 and startFrom 0 the first request is page 1; a nonzero startFrom, say 3,
     * starts at page 3 instead.
     */
    private var page: AtomicInteger = AtomicInteger(if (startFrom == 0) firstPage else startFrom)
    private var isFetchInProgress: AtomicBoolean = AtomicBoolean(false)

    fun getItemCount(): Int {
        Log.d("PagingAdapter-$debugTag", "getItemCount: ${data.value?.first?.size}")
        return mList.size
    }

    fun refresh(hardRefresh: Boolean = false) {
        Log.d("PagingAdapter-$debugTag", "refresh: $hardRefresh")
        scope.launch {
            if(hardRefresh) {
                // A hard refresh also clears the in-progress flag so its request is not skipped
                // behind a pending one.
                page.set(firstPage)
                isFetchInProgress.set(false)
            }
            fetchDataInternalImpl(true, hardRefresh)
        }
    }

    fun fetchData() {
        fetchDataInternalImpl()
    }

    private fun fetchDataInternalImpl(isRefresh: Boolean = false, hardRefresh: Boolean = false) {
        scope.launch {
            // The flag is cleared only inside onData or by a hard refresh, so a callback that
            // never arrives holds off every later fetch.
            if(isFetchInProgress.get()) return@launch
            isFetchInProgress.set(true)


            Log.d("PagingAdapter-$debugTag", "fetchDataInternalImpl: ${page}")
            getDataImpl(if(isRefresh)firstPage else page.get(), object: DataCallback<T>{
                override fun onData(data: List<T>?) {
                    synchronized(mList) {
                        if (data != null) {
                            val newList = mutableListOf<T>()
                            // A counter still at firstPage means nothing past the first page has
                            // been loaded, so the result replaces the list outright.
                            if (page.get() == firstPage) {
                                mList.clear()
                                mList.addAll(data)
                                this@PagingAdapter.data.postValue(mList.toList() to data.size)
                            } else {
                                // A soft refresh of a longer list merges instead: items already
                                // shown are overwritten only when isContentSameImpl reports
                                // changed content, and items not found are collected and
                                // prepended.
                                if (isRefresh) {
                                    // Update items already shown in place, collect unseen ones to prepend
                                    data.forEach { newItem ->
                                        var showInUI = false
                                        for (i in 0 until mList.size) {
                                            if (areItemsSameImpl(newItem, mList[i])) {
                                                showInUI = true
                                                if (!isContentSameImpl(newItem, mList[i])) {
                                                    mList[i] = newItem
                                                    break
                                                }
                                            }
                                        }
                                        if (showInUI.not()) {
                                            newList.add(newItem)
                                        }
                                    }
                                    mList.addAll(0, newList)
                                    this@PagingAdapter.data.postValue(mList.toList() to lastFetchSize)
                                } else {
                                    mList.addAll(data)
                                    this@PagingAdapter.data.postValue(mList.toList() to data.size)
                                }
                            }
                            // Example with firstPage 0: after pages 0 and 1 the counter is 2; a
                            // soft refresh leaves it at 2, while a hard refresh loads page 0 and
                            // sets it to 1.
                            if(hardRefresh) {
                                page.set(firstPage + 1)
                            } else if (!isRefresh || page.get() == firstPage) {
                                page.incrementAndGet()
                            }
                            lastFetchSize = data.size
                        } else this@PagingAdapter.data.postValue(null)
                        isFetchInProgress.set(false)
                    }
                }
            })
        }
    }

    fun removeItemUsing(arg: Any) {
        scope.launch {
            synchronized(mList) {
                removeItemUsingImpl(arg, mList)
                data.postValue(mList.toList() to lastFetchSize)
            }
        }
    }

    fun removeAll(items: List<T>) {
        scope.launch(Dispatchers.Default) {
            synchronized(mList) {
                // Removal runs only when the last posted snapshot is non-empty; otherwise nothing
                // is removed or posted.
                if(!data.value?.first.isNullOrEmpty()) {
                    items.forEach {
                        removeItemImpl(it, mList)
                    }
                    data.postValue(mList.toList() to lastFetchSize)
                }
            }
        }
    }

    fun remove(item: T) {
        scope.launch(Dispatchers.Default) {
            synchronized(mList) {
                removeItemImpl(item, mList)
                data.postValue(mList.toList() to lastFetchSize)
            }
        }
    }
}
