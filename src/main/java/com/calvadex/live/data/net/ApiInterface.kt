/*
 * Describes the live-room REST API as Retrofit calls. Paginated feeds and member lists take the
 * page number as a path segment. Room actions POST a JSON body and mostly return a RoomResponse,
 * while a few return a bare Boolean, a raw JsonObject or no body. Instances come from
 * ApiClient.getApiInterface, whose client adds the identity headers, so methods here declare only
 * per-call headers.
 */
package com.calvadex.live.data.net

import com.google.gson.JsonObject
import com.calvadex.live.data.models.EvalDetails
import com.calvadex.live.data.models.LiveUser
import com.calvadex.live.data.models.Member
import com.calvadex.live.data.models.NewShow
import com.calvadex.live.data.models.PostEvent
import com.calvadex.live.data.models.PostHandRaiseStatus
import com.calvadex.live.data.models.PostMember
import com.calvadex.live.data.models.PostMicStatus
import com.calvadex.live.data.models.PostRoomId
import com.calvadex.live.data.models.PostRoomInvitation
import com.calvadex.live.data.models.PostShowSchedule
import com.calvadex.live.data.models.PostSpeakInvitation
import com.calvadex.live.data.models.RoomDetails
import com.calvadex.live.data.models.RoomRequest
import com.calvadex.live.data.models.RoomResponse
import com.calvadex.live.data.models.RoomSubscribers
import com.calvadex.live.data.models.RoomSubscription
import com.calvadex.live.data.models.RoomTimer
import com.calvadex.live.data.models.Shows
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiInterface {
    @POST("/api/inviteToRoom")
    fun inviteToRoom(@Body roomInvitationBody: PostRoomInvitation): Call<RoomResponse>

    /**
     * The page number is placed in the path, so page 2 requests /api/feedRooms/2.
     */
    @GET("/api/feedRooms/{page}")
    fun getFeedRooms(@Path("page") page: Int): Call<Shows>

    @GET("/api/scheduleRooms/{page}")
    fun getScheduledRooms(@Path("page") page: Int): Call<Shows>

    @GET("/api/liveRooms/{page}")
    fun getLiveRooms(@Path("page") page: Int): Call<Shows>

    /**
     * Gson reads the response body as a single JSON boolean.
     */
    @POST("/api/starScheduledRoom")
    fun starScheduledRoom(@Body postRoom: PostRoomId): Call<Boolean>

    @POST("/api/scheduleShow")
    fun scheduleShow(@Body postShowSchedule: PostShowSchedule): Call<RoomDetails>

    @POST("/api/startShow")
    fun startShow(@Body newShowBody: NewShow): Call<RoomDetails>

    @GET("/api/livePeople/{roomId}/{page}")
    fun getLivePeople(
        @Header("username") userName: String,
        @Path("roomId") roomId: String,
        @Path("page") page: Int
    ): Call<List<LiveUser>>

    /**
     * Members and speakers share the room path and differ only in the segment before the page.
     */
    @GET("/api/roomDetails/{roomId}/members/{page}")
    fun getMembers(@Path("roomId") roomId: String, @Path("page") page: Int): Call<List<Member>>

    @GET("/api/roomDetails/{roomId}/speakers/{page}")
    fun getSpeakers(@Path("roomId") roomId: String, @Path("page") page: Int): Call<List<Member>>

    /**
     * A two-argument call resolves to this overload, because Kotlin prefers the candidate that
     * needs no default value. Such requests carry no join header.
     */
    @GET("/api/roomDetails/{roomId}")
    fun roomDetails(
        @Path("roomId") roomId: String,
        @Header("socketid") socketId: String
    ): Call<RoomDetails>

    /**
     * This overload is reached only when join is passed explicitly. Retrofit sends the Boolean as
     * the text true or false in the join header.
     */
    @GET("/api/roomDetails/{roomId}")
    fun roomDetails(
        @Path("roomId") roomId: String,
        @Header("socketid") socketId: String,
        @Header("join") isJoinRequest: Boolean = false
    ): Call<RoomDetails>

    @POST("/api/memberJoin")
    fun joinRoom(@Body joinRequestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/memberQuit")
    fun quitRoom(@Body quitRequestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/makeRoomPublic")
    fun makeRoomPublic(@Body makeRoomPublicRequestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/memberRaiseHand")
    fun raiseHand(@Body memberRaiseHandRequestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/inviteSpeaker")
    fun inviteSpeaker(@Body inviteSpeakerRequestBody: PostSpeakInvitation): Call<RoomResponse>

    @POST("/api/handRaiseStatus")
    fun changeHandRaiseStatus(@Body raiseHandStatusRequestBody: PostHandRaiseStatus): Call<RoomResponse>

    @POST("/api/addNewSpeaker")
    fun addNewSpeaker(@Body addSpeakerRequestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/removeSpeaker")
    fun removeSpeaker(@Body requestBody: PostMember): Call<RoomResponse>

    @POST("/api/addModerator")
    fun addModerator(@Body moderatorRequestBody: PostMember): Call<RoomResponse>

    /**
     * Username and room id fill two path segments, in that order.
     */
    @GET("/api/reportCard/{username}/{roomid}")
    fun getRoomReport(
        @Path("username") username: String, @Path("roomid") roomId: String
    ): Call<EvalDetails>

    @GET("/api/profileStats/{username}")
    fun getProfileReport(@Path("username") username: String): Call<EvalDetails>

    /**
     * Without a leading slash, this path resolves against the base URL's own path, while
     * slash-prefixed paths replace that path. The two forms agree only when the base URL ends at
     * the host.
     */
    @POST("api/endShow")
    fun endShow(@Body requestBody: RoomRequest): Call<RoomResponse>

    @POST("/api/raiseHandDeny")
    fun raiseHandDeny(@Body requestBody: RoomRequest): Call<RoomResponse>

    @GET("/api/roomSubscribers/{roomId}/{page}")
    fun getRoomSubscribers(
        @Path("roomId") roomId: String,
        @Path("page") page: Int
    ): Call<List<RoomSubscribers>>

    @POST("/api/subscribeRoom")
    fun subscribeRoom(@Body requestBody: RoomSubscription): Call<RoomResponse>

    /**
     * This uses the same relative path form as endShow.
     */
    @POST("api/micStatus")
    fun postMicStatus(@Body micStatusBody: PostMicStatus): Call<RoomResponse>

    /**
     * This is also a relative path. Void means the response body is discarded and only the status
     * is used.
     */
    @POST("api/add10Second")
    fun add10Second(@Body timerBody: RoomTimer): Call<Void>

    @POST("/api/deleteRoom")
    fun deleteRoom(@Body roomId: PostRoomId): Call<RoomResponse>

    /**
     * The response stays an untyped JsonObject, so callers read its fields by name.
     */
    @POST("/api/addEvent")
    fun postEvent(@Body eventBody: PostEvent): Call<JsonObject>
}
