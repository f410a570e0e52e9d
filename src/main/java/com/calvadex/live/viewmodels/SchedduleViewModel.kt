/*
 * Backs a screen with two paged room lists, live and scheduled, each loaded page by page from
 * AllShowsRepository through its own PagingAdapter and exposed as LiveData. A timer refreshes both
 * lists every 30 seconds, and refreshShows does a forced refresh and resets that timer. Each page
 * of live shows removes the same rooms from the scheduled list, so a room does not stay in both.
 * The init block sits after every property initializer, so the scheduled adapter already exists
 * when it fetches its first page.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calvadex.live.Constants
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.repositories.AllShowsRepository
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PagingAdapter
import com.calvadex.live.utils.PreferenceManager

class SchedduleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counts only the items in the scheduled adapter; live shows are not included.
     */
    val totalActiveShowsCount get() = scheduledShowsPagingAdapter.getItemCount()

    val cacheBucketUrl: String get() = PreferenceManager.getInstance(getApplication()).cacheBucket

    // Refreshes both show lists every 30 seconds
    private val autoRefreshTimer =
        object : AppUtils.Companion.AutoRefreshTimer(30000L, viewModelScope, true) {
            override fun onRefresh() {
                liveShowsPagingAdapter.refresh(false)
                scheduledShowsPagingAdapter.refresh(false)
            }
        }

    private val allShowsRepo: AllShowsRepository = AllShowsRepository.getInstance(application)

    fun refreshShows() {
        // Resets the timer, then refreshes both lists with true, where the timer passes false.
        autoRefreshTimer.reset()
        liveShowsPagingAdapter.refresh(true)
        scheduledShowsPagingAdapter.refresh(true)
    }

    private val liveShowsPagingAdapter = object : PagingAdapter<RoomInfoBasic>(viewModelScope, debugTag = "live") {
        override fun getDataImpl(page: Int, callback: DataCallback<RoomInfoBasic>) {
            allShowsRepo.getLiveShows(page, object : AllShowsRepository.Callback {
                override fun onResult(shows: List<RoomInfoBasic>?) {
                    callback.onData(shows)
                    // A null page is still passed to the adapter, but it returns here and removes
                    // nothing from the scheduled list.
                    shows ?: return
                    // Shows that are live now no longer belong in the scheduled list
                    scheduledShowsPagingAdapter.removeAll(shows)
                }
            })
        }

        override fun areItemsSameImpl(i1: RoomInfoBasic, i2: RoomInfoBasic): Boolean {
            return i1.roomId == i2.roomId
        }

        // Removes the first show whose room id equals the given id
        override fun removeItemUsingImpl(arg: Any, currList: ArrayList<RoomInfoBasic>) {
            // arg must be a String room id; any other type makes this cast throw
            // ClassCastException.
            arg as String
            for (i in currList.indices) {
                if (currList[i].roomId == arg) {
                    currList.removeAt(i)
                    // Breaking after removeAt removes only the first match. It also ends the loop
                    // before it reads past the shortened list, since the indices range was fixed
                    // before the removal.
                    break
                }
            }
        }

    }

    fun getScheduledShows() {
        scheduledShowsPagingAdapter.fetchData()
    }

    private val scheduledShowsPagingAdapter =
        object : PagingAdapter<RoomInfoBasic>(viewModelScope, debugTag = "scheduled") {
            override fun getDataImpl(page: Int, callback: DataCallback<RoomInfoBasic>) {
                allShowsRepo.getScheduledShows(page, object : AllShowsRepository.Callback {
                    override fun onResult(shows: List<RoomInfoBasic>?) {
                        callback.onData(shows)

                    }
                })
            }

            override fun areItemsSameImpl(i1: RoomInfoBasic, i2: RoomInfoBasic): Boolean {
                return i1.roomId == i2.roomId
            }

            // Matches by roomId, not by object equality, so any RoomInfoBasic with the same roomId
            // removes the stored entry.
            override fun removeItemImpl(itemToRemove: RoomInfoBasic, currList: ArrayList<RoomInfoBasic>) {
                for (i in currList.indices) {
                    if (currList[i].roomId == itemToRemove.roomId) {
                        currList.removeAt(i)
                        break
                    }
                }
            }
        }

    fun deleteRoom(roomInfo: RoomInfoBasic) {
        // Only scheduled rooms are taken out of a local list right away; the live list is left as
        // it is, and every room is deleted through the repository.
        if (roomInfo.showType == Constants.SHOW_TYPE_SCHEDULED) {
            scheduledShowsPagingAdapter.remove(roomInfo)
        }
        allShowsRepo.deleteRoom(roomInfo.roomId)
    }

    fun subscribeRoom(roomInfo: RoomInfoBasic) {
        allShowsRepo.subscribeRoom(roomInfo)
    }

    fun observeLiveShows(): LiveData<Pair<List<RoomInfoBasic>, Int>> {
        return liveShowsPagingAdapter.observeData()
    }

    fun observeScheduledShows(): LiveData<Pair<List<RoomInfoBasic>, Int>> {
        return scheduledShowsPagingAdapter.observeData()
    }

    private val mSocketEventHandler = SocketEventHandler.getInstance(application)

    override fun onCleared() {
        super.onCleared()
    }

    init {
        // Only the scheduled list fetches a page here; the live list is not fetched.
        getScheduledShows()
    }
}
