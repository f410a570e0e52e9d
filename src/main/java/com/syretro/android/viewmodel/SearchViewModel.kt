/*
 * Runs user searches for the current user and hands each result back as its own LiveData.
 */
package com.syretro.android.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.repositories.BaseNetRepository
import com.syretro.android.utility.PrefManager

private const val TAG = "SearchViewModel"

/**
 * People search for SearchFragment, through the live module's BaseNetRepository, which cancels the
 * previous search when a new one starts.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository instance is fetched once per ViewModel and reused for every search.
     */
    private val repository = BaseNetRepository.getInstance(ApiClient.getBaseApiInterface(application))

    /**
     * Each call returns a new LiveData, so callers must observe the returned instance. The current
     * username from PrefManager goes along with the query, and a null list is posted unchanged.
     */
    fun searchUsers(query: String): LiveData<List<SearchedUser>> {
        val result = MutableLiveData<List<SearchedUser>>()
        repository.searchUser(query, PrefManager.getInstance(getApplication()).username,
            object : BaseNetRepository.CallbackListener<List<SearchedUser>> {
                override fun onData(data: List<SearchedUser>?) {
                    Log.d(TAG, "searchUsers: ${data?.size}")
                    result.postValue(data)
                }
            })
        return result
    }
}
