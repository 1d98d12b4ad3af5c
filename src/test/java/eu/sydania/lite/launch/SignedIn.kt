package eu.sydania.lite.launch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.bootstrap.ServiceContainer2
import com.zhuinden.simplestack.navigator.Navigator
import eu.sydania.lite.MainActivity
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.OtpLoginRequest
import eu.sydania.lite.common.core.StartedApp
import java.time.Duration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * The started app with a merchant signed in through its own login (the mailed code handed to the
 * container's login use case, as the login screens do), and the taps its screen tests make.
 */
object SignedIn {
    /** The started app's stand-ins, started before the application; the app's settings point at them. */
    val backend: BackendStub = StartedApp.backend.also { StartedApp.start() }

    val app: SydaniaApplication get() = StartedApp.app
    val container: ServiceContainer2 get() = StartedApp.container

    /** The extras a screen's view-model factory gets from its host. */
    val extras: CreationExtras get() = MutableCreationExtras().apply { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, app) }

    fun signIn(email: String = "owner@example.com", password: String = "Owner-pass-1"): ServiceContainer2 = runBlocking {
        val session = container.profileRepository.signIn(email, password).session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        // The home screen follows the user details while a merchant is signed in.
        container.userDetailsStore.userDetailsState.launchIn(app.appScope)
        until { container.userDetailsStore.userDetails.businessId.ifEmpty { null } }
        container
    }

    /** Signs in and starts the main activity on the home screen. */
    fun home(): MainActivity = signIn().let { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** Runs the main looper (the screens' coroutines and delays) until [value] gives non-null. */
    fun <T> until(timeoutMs: Long = 120_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The key of the screen on top of the activity's navigation history. */
    fun top(activity: Activity): Any = Navigator.getBackstack(activity).top()

    /** Taps the view showing [text] (or the clickable row that holds it), else the Compose node. */
    fun ComposeTestRule.tap(activity: Activity, text: String) {
        var view = runCatching { until { find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown && generateSequence<View>(it) { v -> v.parent as? View }.any { v -> v.isClickable } } ?: compose(this, text) } }
            .getOrElse { throw AssertionError("nothing shows '$text' to tap on ${top(activity)}", it) } as? View
        while (view != null && !view.isClickable) view = view.parent as View
        view?.performClick()
        until { Unit }
    }

    private fun compose(rule: ComposeTestRule, text: String): Any? = rule.onAllNodes(hasText(text))
        .takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()?.performClick()

    fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}

/** The colour the node's text is drawn in, as laid out. */
fun SemanticsNodeInteraction.textColor(): Color =
    mutableListOf<TextLayoutResult>().also { list -> performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(list) } }.first().layoutInput.style.color
