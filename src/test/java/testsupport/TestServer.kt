/*
 * Shared helpers for the Robolectric suites. url() readies the server and the per-test device
 * state, and signUp and signIn make fresh users through the app's own API client. await and
 * waitUntil pump the main looper until an asynchronous answer shows. The server address is worked
 * out lazily on the first url() call and kept in the local.server property, so url() must run
 * before any API client is built.
 */
package testsupport

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import localserver.LocalServer
import com.calvadex.live.R
import com.calvadex.live.SocketEventHandler
import com.calvadex.live.utils.AppLogger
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
 * `local.server` setting points every host of the app at it. Test classes that Robolectric runs
 * in another sandbox (their own shadows) load this object again, and share the running server.
 */
object TestServer {
    private val base: String by lazy {
        // Retrofit runs callbacks on the main thread only on Android, which it tells by the VM's
        // name: name it so while Retrofit looks (OkHttp has already looked), as on a device.
        okhttp3.OkHttpClient()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        retrofit2.Retrofit.Builder()
        // The name is put back at once, so only the Builder's check sees the changed value.
        System.setProperty("java.vm.name", vm)
        // An address already in local.server, from another sandbox or the command line, is reused.
        // Otherwise port 0 lets the system pick a free port.
        System.getProperty("local.server") ?: "http://127.0.0.1:${LocalServer.start(0).port()}".also {
            System.setProperty("local.server", it)
        }
    }

    private var application: Application? = null

    /**
     * Starts the server if needed and, once per test (each test has a new Application), sets the
     * device up as a new process of the app would find it: this device's ANDROID_ID, as every
     * phone has one (Robolectric leaves it unset, and the API headers carry it); the preference
     * singletons, the app's logger, the room events and the view model factory made anew, as they
     * would keep the previous test's Application; and the room's alert sound playing as the
     * device's media player would play it (Robolectric's knows no media). Call it before each test.
     */
    fun url(): String {
        val app = RuntimeEnvironment.getApplication()
        if (app !== application) {
            application = app
            // Each instance is made through the class's Context constructor, made accessible, and
            // written into its static field, so the singleton is bound to this Application.
            for ((type, field) in listOf(PrefManager::class.java to "sInstance", PreferenceManager::class.java to "mInstance")) {
                val instance = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(app)
                type.getDeclaredField(field).apply { isAccessible = true }.set(null, instance)
            }
            for ((type, field) in listOf(AppLogger::class.java to "mInstance", SocketEventHandler::class.java to "mInstance",
                    ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance")) {
                // These fields are set to null, so nothing keeps the previous test's instances.
                type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
            // The alert sound is registered as 1000 ms long and ready with no delay;
            // ShadowMediaPlayer fails on a data source it has no info for.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.alert}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        return base
    }

    /** A new user signed up through the app API, with a phone number of its own. */
    fun signUp(name: String): UserSignup {
        // This gives a 10-digit number from 6000000000 to 8999999999; for example, 6000000000 plus
        // 123456789 gives 6123456789. Two users share a number only by chance.
        val phone = (6_000_000_000L + Random.nextLong(3_000_000_000L)).toString()
        val body = SignUpBody("na", null, 2, phone, 1, "", "", name, "", "test-device", false, null)
        // body()!! throws when sign-up fails, because Retrofit gives no body for an unsuccessful
        // response.
        return ApiUtils(RuntimeEnvironment.getApplication()).appApiClient.signUpViaBolkarSDK(body).execute().body()!!
    }

    /** A new user signed up, and stored on this device as sign-in stores it. */
    fun signIn(name: String): UserSignup = signUp(name).also {
        PrefManager.getInstance(RuntimeEnvironment.getApplication()).apply { setUsername(it.username); setName(it.name); setString("access_token", it.authToken) }
    }

    /** [await] for a condition. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        try {
            await(timeoutMs) { true.takeIf { done() } }
        } catch (e: AssertionError) {
            // await's timeout is rethrown naming what was waited for, and an AssertionError thrown
            // by done itself is renamed the same way.
            throw AssertionError("timed out waiting for $what")
        }
    }

    /**
     * Runs the main looper, its clock 50 ms on each turn, until [value] gives non-null (answers
     * arrive on OkHttp's threads and reach the app through the main looper), or fails after
     * [timeoutMs] of real time.
     */
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        // The deadline is real time, while the looper clock moves 50 ms a turn. With the 10000 ms
        // default and a 20 ms sleep each turn, at most about 500 turns run, or some 25 s of looper
        // time.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no answer in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
