/*
 * Checks, under Robolectric, that OtpView reports typed digits through onOtpChanged and refuses
 * input that would overflow its boxes. A first rule registers ComponentActivity with the shadow
 * package manager, and only then does the compose rule launch its host. The test types into the
 * single field that has a set-text action and reads back a Compose state that the callback writes.
 */
package app.ui2

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtpViewTest {
    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0)
    val host = object : ExternalResource() {
        // This runs before each test. The compose rule at order 1 launches ComponentActivity only
        // after this step, so the launch can resolve the activity.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun typedCodeFillsTheBoxesAndInputPastTheLastBoxIsIgnored() {
        // The value is Compose state, so each write from the callback recomposes OtpView with the
        // new inputCode, as a parent screen would.
        var code by mutableStateOf("")
        compose.setContent { OtpView(inputCode = code, onOtpChanged = { code = it }) }

        compose.onNode(hasSetTextAction()).performTextInput("12")
        compose.runOnIdle { assertEquals("12", code) }
        // With 12 held, typing 345 would make five characters, so the whole input is dropped and
        // code stays 12. Typing 34 afterwards fills it to 1234, so four characters fit.
        compose.onNode(hasSetTextAction()).performTextInput("345")
        compose.runOnIdle { assertEquals("12", code) }
        compose.onNode(hasSetTextAction()).performTextInput("34")
        compose.runOnIdle { assertEquals("1234", code) }
    }
}
