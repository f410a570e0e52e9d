package testsupport

import android.content.Context
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import localserver.LocalServer
import com.calvadex.live.R
import com.calvadex.live.utils.PreferenceManager
import com.syretro.android.model.SignUpBody
import com.syretro.android.model.UserSignup
import com.syretro.android.utility.PrefManager
import com.syretro.android.utility.api.ApiUtils
import kotlin.random.Random
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The local server from stubs/, started once per test JVM on a free loopback port; the
 * `local.server` setting points every host of the app at it.
 */
object TestServer {
    val server: LocalServer by lazy {
        // Retrofit runs callbacks on the main thread only on Android, which it tells by the VM's
        // name: name it so while Retrofit looks (OkHttp has already looked), as on a device.
        okhttp3.OkHttpClient()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        retrofit2.Retrofit.Builder()
        System.setProperty("java.vm.name", vm)
        LocalServer.start(0).also {
            System.setProperty("local.server", "http://127.0.0.1:${it.port()}")
        }
    }

    /**
     * Starts the server if needed and gives this test's device its ANDROID_ID, as every phone has
     * one (Robolectric leaves it unset, and the API headers carry it). Call it before each test.
     * The two preference singletons are made anew too: each test has a new Application, and they
     * would keep the previous test's preferences. The room's alert sound plays as the device's
     * media player would play it (Robolectric's knows no media).
     */
    fun url(): String {
        val app = RuntimeEnvironment.getApplication()
        for ((type, field) in listOf(PrefManager::class.java to "sInstance", PreferenceManager::class.java to "mInstance")) {
            val instance = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(app)
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, instance)
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.alert}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        return "http://127.0.0.1:${server.port()}"
    }

    /** A new user signed up through the app API, with a phone number of its own. */
    fun signUp(name: String): UserSignup {
        val phone = (6_000_000_000L + Random.nextLong(3_000_000_000L)).toString()
        val body = SignUpBody("na", null, 2, phone, 1, "", "", name, "", "test-device", false, null)
        return ApiUtils(RuntimeEnvironment.getApplication()).appApiClient.signUpViaBolkarSDK(body).execute().body()!!
    }

    /** [await] for a condition. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        try {
            await(timeoutMs) { true.takeIf { done() } }
        } catch (e: AssertionError) {
            throw AssertionError("timed out waiting for $what")
        }
    }

    /**
     * Runs the main looper, its clock 50 ms on each turn, until [value] gives non-null (answers
     * arrive on OkHttp's threads and reach the app through the main looper), or fails after
     * [timeoutMs] of real time.
     */
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no answer in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
