package app.login

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import app.datastore.authTokensDataStore
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.backend.userByEmail

/** The account screens from the intro screen on, as a user taps through them, against the backend stand-in. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class AccountScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = BackendStub.start().also { System.setProperty("sydania.endpoint", it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication() as SydaniaApplication
    private lateinit var activity: Activity

    @After
    fun stop() {
        backend.close()
        System.clearProperty("sydania.endpoint")
        // Each test starts the app anew, as a new process would: no Koin, no signed-in user held in memory.
        stopKoin()
        runBlocking { app.authTokensDataStore.updateData { AuthTokens.getDefaultInstance() } }
    }

    @Test
    fun signInWithPasswordAndTheResentCode() {
        start()
        click(R.id.btn_intro_login)
        type(R.id.login_email_et, "owner@example.com")
        type(R.id.login_password_et, "Owner-pass-1")
        click(R.id.login_cta)
        val first = awaitCode("owner@example.com", null)
        tap("Send again")
        compose.onNode(hasSetTextAction()).performTextInput(awaitCode("owner@example.com", first))
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
    }

    @Test
    fun signInWithAnEasyCodeFromTheDashboard() {
        start()
        click(R.id.btn_cyla_zo)
        val code = backend.issueEasySignInCode("staff@example.com")
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
    }

    @Test
    fun signUpByInvitationAndSetTheFirstPassword() {
        start()
        val invited = activity.findViewById<TextView>(R.id.intro_is_invited)!!
        (invited.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(invited) }
        idle()
        await { activity.findViewById<TextView>(R.id.registration_email_email_et)?.isShown == true }
        type(R.id.registration_email_email_et, "new.staff@example.com")
        click(R.id.registration_email_toc_check_box)
        click(R.id.button)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(awaitCode("new.staff@example.com", null))
        await { activity.findViewById<TextView>(R.id.set_password_code_et)?.isShown == true }
        type(R.id.set_password_code_et, "New-pass-1")
        click(R.id.set_bt)
        await { backend.userByEmail("new.staff@example.com")!!.businessId == "biz-1" }
    }

    private fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    private fun click(id: Int) {
        activity.findViewById<TextView>(id)!!.performClick()
        idle()
    }

    private fun tap(text: String) {
        await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().performClick()
        idle()
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<TextView>(id)!!.append(text)
        idle()
    }

    /** The newest code mailed to [email] once it is not [earlier]. */
    private fun awaitCode(email: String, earlier: String?): String =
        backend.waitFor { idle(); lastCode(email)?.takeIf { it != earlier } }.also { idle() }

    private fun await(done: () -> Boolean) = backend.waitFor { idle(); if (done()) Unit else null }.also { idle() }
}
