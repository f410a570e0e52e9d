package localserver

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.data.models.NewShow
import com.calvadex.live.data.models.RoomRequest
import com.calvadex.live.data.net.ApiClient
import com.syretro.android.model.SignUpBody
import com.syretro.android.model.UserDataBody
import com.syretro.android.utility.api.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class LocalServerTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        TestServer.url()
        app = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun newUserSignsUpAndReadsBackItsProfile() {
        val api = ApiUtils(app).appApiClient
        val phone = "95" + (10_000_000..99_999_999).random()
        val user = api.signUpViaBolkarSDK(SignUpBody("na", null, 2, phone, 1, "", "", "Asha Rao", "", "device", false, null))
            .execute().body()!!
        val profile = api.getProfileData(UserDataBody(user.username, user.username, user.authToken, user.authToken))
            .execute().body()!!
        assertEquals("Asha Rao", profile.name)
        assertEquals(phone, user.phone)
    }

    @Test
    fun memberJoiningReachesAnotherClientInTheRoom() {
        val live = ApiClient.getApiInterface(app)
        val room = live.startShow(NewShow("", "Host One", "hostone1", "Chai talk", 11, 1)).execute().body()!!.info
        val events = SocketEventHandler.getInstance(app)
        events.initRoomEvents()
        events.connect(room.pubnubSID).joinRoom(room.roomId, room.pubnubSID)
        TestServer.await { events.observerPoorNetwork().value?.takeIf { !it } }

        live.joinRoom(RoomRequest("Member Two", room.roomId, "membertwo2", 12)).execute()

        val joined = TestServer.await { events.observeNewMembers().value }
        assertEquals("membertwo2", joined.memberUsername)
        assertEquals(room.roomId, joined.roomId)
        events.disconnect()
    }
}
