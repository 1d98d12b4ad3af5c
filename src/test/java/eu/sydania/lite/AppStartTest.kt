/*
 * Starts the application class under the project's runner and launches MainActivity with the
 * package's launcher intent, the way a tap on the app icon does. It then checks that, with nobody
 * signed in, the intro screen's login button is shown with the text Log in.
 */
package eu.sydania.lite

import android.os.Looper
import android.widget.TextView
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class AppStartTest {
    @Test
    fun startShowsTheIntroScreenToNobodyLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Idling the main looper runs the work posted during setup, so the screen the activity
        // shows is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(app is SydaniaApplication)
        val login = activity.findViewById<TextView>(R.id.btn_intro_login)!!
        assertTrue(login.isShown)
        assertEquals("Log in", login.text.toString())
    }
}
