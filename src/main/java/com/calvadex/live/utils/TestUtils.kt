/*
 * Fills a room with generated participants by sending count requests to the room API.
 * addFakeSpeakers uses addNewSpeaker, and addFakeMembers uses joinRoom. Every request has the same
 * name string, a third argument of "asdf" plus the loop index, and the index itself as the last
 * argument. The calls are enqueued asynchronously and their results are ignored, so both methods
 * return before any request finishes.
 */
package com.calvadex.live.utils

import android.app.Application
import com.calvadex.live.data.models.RoomRequest
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TestUtils {
    companion object{
        fun addFakeSpeakers(application: Application, roomId: String, count: Int) {
            val api = ApiClient.getApiInterface(application)
            // With count 3, the requests carry asdf0, asdf1 and asdf2 with indices 0 to 2. A count
            // of 0 or less sends nothing.
            for (i in 0 until count) {
                api.addNewSpeaker(RoomRequest("Fake Speaker 1", roomId, "asdf$i", i))
                    .enqueue(object : Callback<RoomResponse> {
                        override fun onResponse(
                            call: Call<RoomResponse>,
                            response: Response<RoomResponse>
                        ) {

                        }

                        override fun onFailure(call: Call<RoomResponse>, t: Throwable) {

                        }

                    })
            }
        }

        fun addFakeMembers(application: Application, roomId: String, count: Int) {
            val api = ApiClient.getApiInterface(application)
            for (i in 0 until count) {
                api.joinRoom(RoomRequest("Fake Speaker 1", roomId, "asdf$i", i))
                    .enqueue(object : Callback<RoomResponse> {
                        override fun onResponse(
                            call: Call<RoomResponse>,
                            response: Response<RoomResponse>
                        ) {

                        }

                        override fun onFailure(call: Call<RoomResponse>, t: Throwable) {

                        }
                    })
            }
        }
    }

}
