/*
 * Runs SplashScreen, takes whichever activity it starts, and builds that one from the same intent,
 * so the routed screen's own start runs too. It asserts nothing beyond both steps completing.
 */
package start

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.syretro.android.Activity.SplashScreen
import com.syretro.android.utility.PrefManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

/**
 * The app's start under Robolectric (README: "Start the app"): the local server, then the
 * launcher activity, then the screen it routes to, printing the way it went. A stored user
 * is the username given with -Dstart.username; without it the install is fresh.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("local server: " + TestServer.url())
        // Only the username is stored, with no token or name.
        System.getProperty("start.username")?.let {
            PrefManager.getInstance(ApplicationProvider.getApplicationContext()).setUsername(it)
        }
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // await advances the looper clock 50 ms a turn, so a start that the splash delays or makes
        // after a server answer is still caught.
        val next: Intent = TestServer.await { shadowOf(splash).nextStartedActivity }
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        println("The start went: SplashScreen -> " + screen.javaClass.simpleName)
    }
}
