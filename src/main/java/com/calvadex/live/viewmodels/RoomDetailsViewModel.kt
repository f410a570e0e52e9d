/*
 * Exposes one room's details, its started state and a paged subscriber list to the UI as LiveData,
 * all fetched through RoomDetailsRepository. An auto-refresh timer repeatedly calls
 * getRoomDetails, which turns each RoomDetails reply into a RoomInfoBasic, prepares its scheduled
 * show on the IO dispatcher and then posts it. A PagingAdapter loads subscriber pages on demand
 * through the same repository. The repository, timer and adapter all receive viewModelScope.
 * Instances come from the companion factory, which binds the room id through the activity's
 * ViewModelProvider.
 */
package com.calvadex.live.viewmodels

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.RoomInfoBasic
import com.calvadex.live.data.models.RoomSubscribers
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.repositories.RoomDetailsRepository
import com.calvadex.live.utils.AppUtils
import com.calvadex.live.utils.PagingAdapter
import com.calvadex.live.utils.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refresh period in milliseconds: 30000 ms is 30 seconds between automatic reloads of the room
 * details.
 */
private const val DEFAULT_AUTO_REFRESH_ROOM_DETAILS_INTERVAL = 30000L

class RoomDetailsViewModel(
    private val roomId: String,
    application: Application
) : AndroidViewModel(application) {

    private val _roomDetail = MutableLiveData<RoomInfoBasic>()

    private val isRoomStarted = MutableLiveData<Boolean>()

    val roomStarted: LiveData<Boolean>
        get() = isRoomStarted

    val bucketUrl: String by lazy {
        PreferenceManager.getInstance(application).cacheBucket
    }

    val roomDetail: LiveData<RoomInfoBasic>
        get() = _roomDetail

    private val repository: RoomDetailsRepository =
        RoomDetailsRepository.getInstance(viewModelScope, ApiClient.getApiInterface(application), application)

    /**
     * Each tick reloads the room details through getRoomDetails.
     */
    private val refreshRoomDetails = object : AppUtils.Companion.AutoRefreshTimer(DEFAULT_AUTO_REFRESH_ROOM_DETAILS_INTERVAL, viewModelScope, true){
        override fun onRefresh() {
            getRoomDetails()
        }
    }

    private val subscribersPagingAdapter = object : PagingAdapter<RoomSubscribers>(viewModelScope){
        override fun areItemsSameImpl(i1: RoomSubscribers, i2: RoomSubscribers): Boolean {
            // Two subscribers count as the same row when their usernames match, whatever their
            // other fields hold.
            return i1.username == i2.username
        }

        // The page number goes straight to the repository, and the nullable list it returns is
        // handed unchanged to the adapter's callback.
        override fun getDataImpl(page: Int, callback: PagingAdapter.DataCallback<RoomSubscribers>) {
            repository.getRoomSubscribers(roomId, page, object : RoomDetailsRepository.RoomSubscribersCallback{
                override fun onSuccess(subscribers: List<RoomSubscribers>?) {
                    callback.onData(subscribers)
                }
            })
        }
    }

    val subscribersData: LiveData<Pair<List<RoomSubscribers>, Int>>
        get() = subscribersPagingAdapter.observeData()

    /**
     * Gives an empty string when no details have loaded yet or the topic is null.
     */
    val showTopic: String
        get() = roomDetail.value?.topic ?: ""

    private fun getRoomDetails(){
        repository.getRoomDetails(roomId, object : RoomDetailsRepository.RoomDetailsCallback{
            override fun onData(roomInfo: RoomDetails?) {
                if (roomInfo != null){
                    val basic = RoomInfoBasic.from(roomInfo.info)
                    // setupScheduledShow runs off the main thread, so the result has to be
                    // delivered with postValue rather than by setting value.
                    viewModelScope.launch(Dispatchers.IO){
                        basic.setupScheduledShow(getApplication(), roomInfo.serverTimestamp)
                        _roomDetail.postValue(basic)
                    }
                } else {
                    // On a null reply the last known value is posted again, so observers still get
                    // a notification; before the first success this posts null.
                    _roomDetail.postValue(_roomDetail.value) // Failure
                }
            }
        })
    }

    fun deleteRoom(){
        repository.deleteRoom(roomId)
    }

    fun startScheduledRoom(){
        repository.startScheduledRoom(roomId, object : RoomDetailsRepository.RoomStartedCallback {
            override fun onData(isStarted: Boolean) {
                // LiveData.setValue must be called on the main thread, so this line depends on the
                // repository invoking the callback there.
                isRoomStarted.value = isStarted
            }
        })
    }

    fun refreshRoomDetails(){
        // Reloads at once instead of waiting for the next tick, and then resets the timer.
        refreshRoomDetails.onRefresh()
        refreshRoomDetails.reset()
    }

    fun refreshSubscribersList(){
        subscribersPagingAdapter.refresh(true)
    }

    fun getSubscribersInfo(){
        subscribersPagingAdapter.fetchData()
    }

    fun subscribeRoom(startTime: Long, isNotified: Boolean){
        repository.subscribeRoom(roomId, startTime, isNotified)
    }

    companion object {
        // Factory used to initialize the view model the first time
        fun factory(roomId: String, activity: FragmentActivity): RoomDetailsViewModel {
            val application = activity.application
            val factory = ViewModelFactory(roomId, application)
            // ViewModelProvider hands back the instance it already holds for this activity, so the
            // factory runs only the first time. A later call with a different roomId therefore
            // still gets the first room's model.
            val model = ViewModelProvider(activity, factory).get(RoomDetailsViewModel::class.java)
            return model
        }

        private class ViewModelFactory(
            private val roomId: String,
            private val application: Application
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * modelClass is ignored and a RoomDetailsViewModel is always built. The unchecked cast
             * holds only because this factory is requested for that one class.
             */
            public override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RoomDetailsViewModel(roomId, application) as T
            }
        }
    }
}
