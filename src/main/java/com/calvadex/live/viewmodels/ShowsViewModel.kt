/*
 * Loads live shows page by page through a PagingAdapter backed by AllShowsRepository and exposes
 * them as LiveData. An auto-refresh timer calls refresh(false) every
 * DEFAULT_AUTO_REFRESH_INTERVAL_IN_MILLIS (30 000 ms). refreshShows resets that timer and calls
 * refresh(true). Fetching starts as soon as the view model is constructed. Kotlin runs the
 * property initializers and the init block in source order, so the adapter must be declared before
 * init.
 */
package com.calvadex.live.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.repositories.AllShowsRepository
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PagingAdapter
import com.calvadex.live.utils.PreferenceManager

class ShowsViewModel(application: Application) : AndroidViewModel(application) {

    private val allShowsRepo = AllShowsRepository.getInstance(application)

    private val autoRefreshTimer = object :
        AppUtils.Companion.AutoRefreshTimer(DEFAULT_AUTO_REFRESH_INTERVAL_IN_MILLIS, viewModelScope, true) {
        // liveShowsPagingAdapter is read only when the timer fires, not when this object is built,
        // which allows it to be declared after the timer.
        override fun onRefresh() {
            liveShowsPagingAdapter.refresh(false)
        }
    }

    private val liveShowsPagingAdapter =
        object : PagingAdapter<RoomInfoBasic>(viewModelScope, debugTag = "live") {

            override fun getDataImpl(page: Int, callback: PagingAdapter.DataCallback<RoomInfoBasic>) {
                allShowsRepo.getLiveShows(page, object : AllShowsRepository.Callback {
                    override fun onResult(shows: List<RoomInfoBasic>?) {
                        callback.onData(shows)
                    }
                })
            }

            override fun areItemsSameImpl(
                i1: RoomInfoBasic,
                i2: RoomInfoBasic
            ): Boolean {
                // Rooms are treated as the same item when their roomId matches, whatever the other
                // fields contain.
                return i1.roomId == i2.roomId
            }

            // arg must be a String room id, or the cast throws ClassCastException. Only the first
            // match is removed. The break matters because the loop range is fixed when the loop
            // starts: after removeAt on a list of 3, a further pass would reach index 2 of a list
            // that now has 2 items.
            override fun removeItemUsingImpl(arg: Any, currList: ArrayList<RoomInfoBasic>) {
                val roomId = arg as String
                for (i in 0 until currList.size) {
                    if (currList[i].roomId == roomId) {
                        currList.removeAt(i)
                        break
                    }
                }
            }
        }

    private val mSocketEventHandler = SocketEventHandler.getInstance(application)

    /**
     * Runs after every property above has been initialized, so the adapter exists when the first
     * fetch starts.
     */
    init {
        getLiveShows()
    }

    fun getScheduledShows() {

    }

    fun getTotalActiveShowsCount() = liveShowsPagingAdapter.getItemCount()

    fun getCacheBucketUrl(): String {
        return PreferenceManager.getInstance(getApplication()).cacheBucket
    }

    /**
     * The timer is reset first, so an automatic refresh is less likely to follow soon after this
     * manual one.
     */
    fun refreshShows() {
        autoRefreshTimer.reset()
        liveShowsPagingAdapter.refresh(true)
    }

    fun getLiveShows() {
        liveShowsPagingAdapter.fetchData()
    }

    fun deleteRoom(roomInfo: RoomInfoBasic) {
        roomInfo.showType
        allShowsRepo.deleteRoom(roomInfo.roomId)
    }

    fun subscribeRoom(roomInfo: RoomInfoBasic) {
        allShowsRepo.subscribeRoom(roomInfo)
    }

    fun observeLiveShows(): LiveData<Pair<List<RoomInfoBasic>, Int>> {
        return liveShowsPagingAdapter.observeData()
    }

    override fun onCleared() {
        super.onCleared()
    }


}
