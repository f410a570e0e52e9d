/*
 * Declares profile, follow and search endpoints that each POST a JSON body. ApiClient binds them
 * to the server address stored in preferences rather than to the main API host.
 */
package com.calvadex.live.data.net

import com.calvadex.live.data.models.FollowerBody
import com.calvadex.live.data.models.SearchBody
import com.calvadex.live.data.models.SearchedUser
import com.calvadex.live.data.models.UserDataBody
import com.calvadex.live.data.models.UserProfileInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BaseApiInterface {
    @POST("/v1/profile")
    fun getProfileData(@Body userData: UserDataBody): Call<UserProfileInfo>

    @POST("/v1/follow")
    fun followUser(@Body follow: FollowerBody): Call<String>

    @POST("/v1/searchProfile")
    fun searchProfile(@Body searchData: SearchBody): Call<List<SearchedUser>>
}
