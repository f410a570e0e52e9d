/*
 * Loads the room feed from FeedShowsRepository and publishes it through the feedShows LiveData,
 * which observeActiveShows exposes to the UI. getFeedShows is the single load path: init sets up a
 * 30000 ms auto refresh timer whose onRefresh calls it, and refresh calls it directly. Scheduled
 * rooms are prepared with the server timestamp inside a viewModelScope coroutine before the list
 * is posted. deleteRoom changes the local list first and then asks the repository to delete the
 * room.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvadex.live.Constants
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.models.Shows
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.ApiInterface
import com.calvadex.live.data.repositories.AllShowsRepository
import com.calvadex.live.data.repositories.FeedShowsRepository
import com.calvadex.live.utils.AppUtils
import kotlinx.coroutines.launch

class FeedShowsViewModel(application: Application) : AndroidViewModel(application) {

    private val feedShowsRepository: FeedShowsRepository

    /**
     * Holds the latest feed, or null after a callback that delivered no data; every reader must
     * handle null.
     */
    internal val feedShows: MutableLiveData<List<RoomInfoBasic>>
    private val refreshTimer: AppUtils.Companion.AutoRefreshTimer

    init {
        val apiInterface: ApiInterface = ApiClient.getApiInterface(application)
        feedShowsRepository = FeedShowsRepository.getInstance(apiInterface)
        feedShows = MutableLiveData()

        // Reload the feed every 30 seconds.
        refreshTimer = object : AppUtils.Companion.AutoRefreshTimer(30000L, viewModelScope, true) {
            override fun onRefresh() {
                getFeedShows()
            }
        }
    }

    /**
     * Always requests with a first argument of 0, so each load, whether manual or from the timer,
     * replaces the whole list rather than appending to it.
     */
    fun getFeedShows() {
        feedShowsRepository.fetchFeedShows(
            0,
            object : FeedShowsRepository.Callback<Shows> {
                override fun onData(data: Shows?) {
                    data?.let {
                        val rooms = it.data
                        val currentTimeStamp = it.serverTimeStamp
                        // setupScheduledShow suspends, so run it inside a coroutine.
                        viewModelScope.launch {
                            // Rooms are prepared one at a time in list order, and each suspending
                            // setupScheduledShow finishes before the next room starts.
                            rooms.forEach { eachRoom ->
                                if (eachRoom.showType == Constants.SHOW_TYPE_SCHEDULED) {
                                    eachRoom.setupScheduledShow(getApplication(), currentTimeStamp)
                                }
                            }
                            // Posting comes only after every scheduled room is set up, so
                            // observers never get a partly prepared list.
                            feedShows.postValue(rooms)
                        }
                    } ?: kotlin.run {
                        // An empty response clears the feed instead of keeping the previous list.
                        feedShows.postValue(null)
                    }

                }
            })
    }

    fun subscribeRoom(roomInfo: RoomInfoBasic) {
        AllShowsRepository.getInstance(getApplication()).subscribeRoom(roomInfo)
    }

    /**
     * Works on a copy so the published list is never changed in place. Only the first room with a
     * matching roomId is removed. If nothing has loaded yet, only the repository delete runs.
     * Setting value directly means this must be called on the main thread.
     */
    fun deleteRoom(roomInfo: RoomInfoBasic) {
        val roomsSnapshot = feedShows.value?.toMutableList()
        roomsSnapshot?.let { rooms ->
            for (index in rooms.indices) {
                if (rooms[index].roomId == roomInfo.roomId) {
                    rooms.removeAt(index)
                    break
                }
            }
            feedShows.value = rooms
        }

        feedShowsRepository.deleteRoom(roomInfo.roomId)
    }

    fun refresh() {
        getFeedShows()
        // The reset comes after the fetch is started, so a manual refresh also calls reset on the
        // automatic timer.
        refreshTimer.reset()
    }

    fun observeActiveShows(): LiveData<List<RoomInfoBasic>> {
        return feedShows
    }

    override fun onCleared() {
        super.onCleared()
    }
}
