/*
 * Searches user profiles for a query and publishes the filtered list, or null on failure or an
 * empty body, through LiveData, answering repeated queries from a cache of earlier results. Each
 * search cancels the previous coroutine and the previous Retrofit call, and checks isActive after
 * every suspension or blocking step, so a superseded query never overwrites a newer result. Users
 * in the exclusion list are dropped before a result is posted and cached. setUsersToBeExcluded
 * should therefore run before searching, because cached lists keep the exclusions that applied
 * when they were stored.
 */
package com.calvadex.live.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calvadex.live.data.models.SearchBody
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.data.net.ApiClient
import com.calvadex.live.data.net.BaseApiInterface
import com.calvadex.live.utils.PreferenceManager
import com.calvadex.live.utils.SearchCacheQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import retrofit2.Call

class SearchUserViewModel(application: Application) : AndroidViewModel(application) {

    val apiInterface: BaseApiInterface = ApiClient.getBaseApiInterface(application)
    private var usersToBeExcluded: List<String> = listOf()
    private var lastSearchJob: Job? = null
    private val searchResult = MutableLiveData<List<SearchedUser>>()
    private val username = PreferenceManager.getInstance(application).username
    /**
     * Stores lists that are already filtered, so a cache hit skips the exclusion step entirely.
     */
    private val cacheQueue = SearchCacheQueue<List<SearchedUser>>(20)

    /**
     * Volatile because each search writes this field from its own IO coroutine, and the next
     * search reads and cancels it from another thread.
     */
    @Volatile
    private var lastSearchCall: Call<List<SearchedUser>>? = null

    fun setUsersToBeExcluded(list: List<String>) {
        this.usersToBeExcluded = list
    }

    fun getBucketUrl(): String {
        return PreferenceManager.getInstance(getApplication()).cacheBucket
    }

    fun search(query: String) {
        // Cancelling the previous job aborts its pending delay, so rapid typing sends at most one
        // request per pause.
        lastSearchJob?.cancel()
        lastSearchJob = viewModelScope.launch(Dispatchers.IO) {
            val cachedData = cacheQueue.getCachedResult(query)
            if (cachedData != null) {
                // This delay can be cancelled, so a cached result for a query that is replaced
                // within 100 ms is never posted.
                delay(100)
                searchResult.postValue(cachedData)
                return@launch
            }
            // Short wait so that a newer query can cancel this one before the request is sent
            delay(200)
            // The previous blocking execute() does not react to coroutine cancellation, so the
            // HTTP call is cancelled directly.
            lastSearchCall?.cancel()
            val call = apiInterface.searchProfile(SearchBody(query, username, 0))
            lastSearchCall = call
            if (isActive) {
                try {
                    val searchRequestResponse = call.execute()
                    // The request can take a long time, so this check runs again afterwards;
                    // otherwise a stale response could replace the results of a newer query.
                    if (isActive) {
                        val response = searchRequestResponse.body()
                        if (response != null) {
                            val newResult = mutableListOf<SearchedUser>()
                            response.forEach { user ->
                                if (!usersToBeExcluded.contains(user.username))
                                    newResult.add(user)
                            }
                            searchResult.postValue(newResult)
                            cacheQueue.cache(query, newResult)
                        } else
                            searchResult.postValue(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cancelling a superseded call makes execute() throw; this check keeps that
                    // expected failure from posting null over a newer result.
                    if (isActive)
                        searchResult.postValue(null)
                }
            }
        }
    }

    fun observeSearchResult(): LiveData<List<SearchedUser>> {
        return searchResult
    }
}
