package app.login

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageButton
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.calculator.CalculatorKey
import app.checkdevice.CheckDeviceConfigDestination
import com.zhuinden.simplestack.navigator.Navigator
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.parcel2.EmptyMarker
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.textColor
import androidx.compose.ui.graphics.luminance
import app.datastore.authTokensDataStore
import eu.sydania.lite.common.data.domain.AuthTokens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The screen goes before the next test's start, so no answer that still arrives lays it out then.
        controller?.pause()?.stop()?.destroy()
        backend.close()
        System.clearProperty("sydania.endpoint")
        // Each test starts the app anew, as a new process would: no Koin, no signed-in user held in memory.
        stopKoin()
        runBlocking { app.authTokensDataStore.updateData { AuthTokens.getDefaultInstance() } }
    }

    @Test
    fun signInWithPasswordAfterAWrongOneAndTheResentCode() {
        start()
        click(R.id.btn_intro_login)
        type(R.id.login_email_et, "owner@example.com")
        type(R.id.login_password_et, "Owner-pass")
        click(R.id.login_cta)
        // The backend's wrong-credentials answer shows the log-in screen's own message.
        await { activity.findViewById<TextView>(R.id.login_subtitle)?.text?.toString() == app.getString(R.string.login_subtitle_error) }
        // Nobody is signed in yet: no unauthorized banner over the log-in.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_unauthorized)!!.visibility)
        type(R.id.login_password_et, "-1")
        click(R.id.login_cta)
        val first = awaitCode("owner@example.com", null)
        tap("Send again")
        val second = awaitCode("owner@example.com", first)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(second)
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
        // The owner's business is verified by the acquirer: no unauthorized banner on the home screen.
        await { activity.findViewById<View>(R.id.home_unauthorized)?.visibility == View.GONE }
    }

    /** Send again while the backend can't be reached leaves the code screen usable: Send again takes a tap again. */
    @Test
    fun sendAgainWhileOfflineKeepsTheCodeScreenUsable() {
        start()
        click(R.id.btn_intro_login)
        type(R.id.login_email_et, "owner@example.com")
        type(R.id.login_password_et, "Owner-pass-1")
        click(R.id.login_cta)
        awaitCode("owner@example.com", null)
        backend.close()
        tap("Send again")
        await { compose.onAllNodes(hasText("Send again") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun signInWithAnEasyCodeFromTheDashboard() = signInWithAnEasyCode()

    /** Typed a digit at a time, the easy code is sent once it is whole. */
    @Test
    fun anEasyCodeTypedADigitAtATimeSignsIn() {
        start()
        click(R.id.btn_cyla_zo)
        val code = backend.issueEasySignInCode("staff@example.com")
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        code.forEach { compose.onNode(hasSetTextAction()).performTextInput("$it") }
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
    }

    @Test
    fun theDeviceUsersEasyCodeOpensTheDeviceCheck() {
        signInWithAnEasyCode("terminal@example.com")
        await { Navigator.getBackstack(activity).top<Any>() is CheckDeviceConfigDestination }
    }

    @Test
    fun aUserWithoutANameGivesItAfterSignIn() {
        synchronized(backend) { backend.users.getValue("user-staff").name = null }
        signInWithAnEasyCode()
        await { activity.findViewById<TextView>(R.id.change_name_first_name_et)?.isShown == true }
        type(R.id.change_name_first_name_et, "Sam")
        type(R.id.change_name_last_name_et, "Baker")
        click(R.id.change_name_button)
        await { app.serviceLocator.userDetailsStore.getUserDetails().userName == "Sam Baker" }
    }

    @Test
    fun logOutFromTheMenu() {
        signInWithAnEasyCode()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        await { Navigator.getBackstack(activity).top<Any>() is CalculatorKey }
        toolbar.children.first { it is ImageButton }.performClick()
        click(R.id.first_menu_item)
        // The sheet's Cancel reads on its white sheet.
        await { compose.onAllNodesWithText("Cancel").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Cancel").onFirst().textColor().luminance() < 0.5f)
        tap("Continue")
        await { !app.serviceLocator.authTokenStore.getAuthTokens().loggedIn && backend.tokens.values.none { it.userId == "user-staff" } }
        await { activity.findViewById<TextView>(R.id.login_email_et)?.isShown == true }
        // Back from the log-in goes to the intro, as after a signed-out start.
        activity.onBackPressed()
        await { Navigator.getBackstack(activity).getHistory<Any>() == listOf(EmptyMarker) }
    }

    @Test
    fun signUpByInvitationAfterAWrongCodeAndSetTheFirstPassword() {
        start()
        val invited = activity.findViewById<TextView>(R.id.intro_is_invited)!!
        (invited.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(invited) }
        idle()
        await { activity.findViewById<TextView>(R.id.registration_email_email_et)?.isShown == true }
        type(R.id.registration_email_email_et, "new.staff@example.com")
        click(R.id.registration_email_toc_check_box)
        click(R.id.button)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val first = awaitCode("new.staff@example.com", null)
        // A wrong code shows the screen's message, after which the code sent again goes on.
        compose.onNode(hasSetTextAction()).performTextInput("000000")
        await { compose.onAllNodesWithText(app.getString(R.string.wrong_code)).fetchSemanticsNodes().isNotEmpty() }
        tap("Send again")
        val again = awaitCode("new.staff@example.com", first)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement(again)
        await { activity.findViewById<TextView>(R.id.set_password_code_et)?.isShown == true }
        type(R.id.set_password_code_et, "New-pass-1")
        click(R.id.set_bt)
        await { backend.userByEmail("new.staff@example.com")!!.businessId == "biz-1" }
    }

    @Test
    fun resetAForgottenPasswordAndSignIn() {
        start()
        click(R.id.btn_intro_login)
        click(R.id.login_forgot_password)
        type(R.id.forgot_password_email_et, "staff@example.com")
        click(R.id.forgot_password_cta)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(awaitCode("staff@example.com", null))
        await { activity.findViewById<TextView>(R.id.set_password_code_et)?.isShown == true }
        type(R.id.set_password_code_et, "Staff-pass-2")
        click(R.id.set_bt)
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
        assertTrue(backend.userByEmail("staff@example.com")!!.password == "Staff-pass-2")
    }

    private fun signInWithAnEasyCode(email: String = "staff@example.com") {
        start()
        click(R.id.btn_cyla_zo)
        val code = backend.issueEasySignInCode(email)
        await { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(code)
        await { app.serviceLocator.authTokenStore.getAuthTokens().loggedIn }
    }

    private fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        activity = controller!!.get()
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
