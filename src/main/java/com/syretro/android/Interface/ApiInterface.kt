/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns a Call that the caller must
 * enqueue or execute; nothing is sent on creation. Twelve endpoints are POSTs whose body objects
 * are serialized and whose responses are decoded by the Gson converter the clients register. Paths
 * start with a slash, so Retrofit resolves them from the host root of the base URL and drops any
 * path segment the base URL has. One PUT takes its full URL per call, and one GET sends no body.
 */
package com.syretro.android.Interface

import com.syretro.android.model.FollowerBody
import com.syretro.android.model.FollowerModel
import com.syretro.android.model.JWTUpdateModel
import com.syretro.android.model.S3Token
import com.calvadex.live.data.models.SearchedUser
import com.syretro.android.model.SignUpBody
import com.syretro.android.model.UserDataBody
import com.syretro.android.model.UserProfileModel
import com.syretro.android.model.UserSignup
import com.calvadex.live.data.models.SearchBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiInterface {

    @POST("/v1/user_truecaller")
    fun signUpViaTrueCaller(@Body userDataBody: SignUpBody): Call<UserSignup>

    @POST("/v1/user_bolkarsdk")
    fun signUpViaBolkarSDK(@Body userDataBody: SignUpBody): Call<UserSignup>

    @POST("/v1/previousBolkarSdk")
    fun previousBolkarSdk(@Body userDataBody: SignUpBody): Call<UserSignup>

    @POST("/v1/previousTruecaler")
    fun checkExistingUserViaTrueCaller(@Body userDataBody: SignUpBody): Call<UserSignup>

    @POST("/v1/searchProfile")
    fun searchProfile(@Body questionId: SearchBody): Call<List<SearchedUser>>

    @POST("/v2/updateFCMToken")
    fun updateFCMToken(@Body userDataBody: UserDataBody): Call<JWTUpdateModel>

    @POST("/v1/profile")
    fun getProfileData(@Body userDataBody: UserDataBody): Call<UserProfileModel>

    @POST("/v1/TokenForImageUpload")
    fun getTokenForImage(@Body userDataBody: UserDataBody): Call<S3Token>

    @POST("/v1/editProfileSocial")
    fun editProfileSocial(@Body userDataBody: UserProfileModel): Call<UserProfileModel>

    @POST("/v1/editProfile")
    fun editProfileData(@Body userDataBody: UserProfileModel): Call<UserProfileModel>

    @PUT
    fun uploadToS3Bucket(@Url url: String, @Body image: RequestBody): Call<Void>

    @POST("/v1/follow")
    fun followUser(@Body userDataBody: FollowerBody): Call<String>

    @POST("/v1/followers")
    fun getFollowers(@Body userDataBody: UserDataBody): Call<List<FollowerModel>>

    /**
     * Call<Void> means the response body is discarded; callers only see the status.
     */
    @GET("/v1/invalidateImageCache")
    fun invalidateImageCache(): Call<Void>

}
