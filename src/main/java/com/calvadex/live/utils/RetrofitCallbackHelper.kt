package com.calvadex.live.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "RetrofitCallbackHelper"

/**
 * RetrofitCallbacks with retry logic.
 */
class RetrofitCallbackHelper {
    companion object {
        /**
         * Setup the retrofit call and enqueue it.
         *
         * The enqueue call has an inbuilt logic for retrying the api call if failed for three times.
         * @param mutableLiveData MutableLiveData.
         * @param call retrofit call.
         * @param scope coroutine scope in which the retry delay runs.
         * @return A livedata of the expected object.
         */
        fun <T> setupRetrofitCallAndEnqueue(
            mutableLiveData: MutableLiveData<T>,
            call: Call<T>,
            scope: CoroutineScope
        ): LiveData<T> {
            // Observers get null both for a non-2xx response and after the retries run out, so
            // they cannot tell these apart from a null body.
            call.enqueue(object : CallbackWithRetry<T>(call, scope) {
                override fun onResponse(response: Response<T>) {
                    if (response.isSuccessful) {
                        mutableLiveData.postValue(response.body())
                    } else {
                        mutableLiveData.postValue(null)
                        Log.d(TAG, "onResponse: ${response.code()} ${response.body()}")
                    }
                }

                override fun onError() {
                    mutableLiveData.postValue(null)
                }
            })
            return mutableLiveData
        }
    }

    /**
     * Only transport failures that reach onFailure are retried. An HTTP error response goes to
     * onResponse and is not retried. There is one initial call plus at most three retries, and
     * then onError runs.
     */
    abstract class CallbackWithRetry<T>(
        private val call: Call<T>,
        private val scope: CoroutineScope
    ) : Callback<T> {

        companion object {
            private const val MAX_RETRIES = 3
        }

        private var retryCount = 0

        @Volatile
        private var expRetryDelay: Long = 1200L

        override fun onResponse(call: Call<T>, response: Response<T>) {
            onResponse(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            Log.e(TAG, "onFailure: ", t)
            // A cancelled call has been replaced by a newer one, so it is neither retried nor
            // reported.
            if (!call.isCanceled) retry()
        }

        private fun retry() {
            if (retryCount < MAX_RETRIES) {
                scope.launch {
                    delay(expRetryDelay)
                    // A Retrofit Call can run only once, so each retry enqueues a clone. The same
                    // callback is reused, which keeps retryCount and the delay across attempts.
                    call.clone().enqueue(this@CallbackWithRetry)
                    Log.d(TAG, "retry: $retryCount")
                }
                // The wait starts at 1200 ms and doubles each time a retry is scheduled.
                expRetryDelay *= 2
                retryCount++
            } else {
                onError()
            }
        }

        abstract fun onResponse(response: Response<T>)

        open fun onError() {

        }
    }
}
