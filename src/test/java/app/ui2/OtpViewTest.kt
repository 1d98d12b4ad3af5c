package app.ui2

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.dp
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
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun typedCodeFillsTheBoxesAndInputPastTheLastBoxIsIgnored() {
        var code by mutableStateOf("")
        compose.setContent { OtpView(inputCode = code, onOtpChanged = { code = it }) }

        compose.onNode(hasSetTextAction()).performTextInput("12")
        compose.runOnIdle { assertEquals("12", code) }
        compose.onNode(hasSetTextAction()).performTextInput("345")
        compose.runOnIdle { assertEquals("12", code) }
        compose.onNode(hasSetTextAction()).performTextInput("34")
        compose.runOnIdle { assertEquals("1234", code) }
    }

    /** With no width of its own the field takes its place's width, and the boxes share it. */
    @Test
    fun boxesShareTheWidthOfTheFieldsPlace() {
        compose.setContent { Box(Modifier.width(296.dp)) { OtpView(inputCode = "1") } }
        compose.onNode(hasText("1") and !hasSetTextAction(), useUnmergedTree = true).assertWidthIsEqualTo(68.dp)
    }
}
