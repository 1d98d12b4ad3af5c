package app.dorvatia

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.ResourceRef
import eu.sydania.lite.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PendingPaymentScreenTest {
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

    /** After a failed connection the button shown retries, and says so. */
    @Test
    fun theRetryButtonAfterAFailedConnectionSaysTryAgain() {
        val actions = mutableListOf<DorvaTiaAction>()
        val state = DorvaTiaViewState(ConnectionState.Disconnected, ResourceRef(R.string.device_connection_failed), "", null, false, true)
        compose.setContent { PendingPaymentScreenContent(screenState = state, onAction = { actions += it }) }

        compose.onNodeWithText("Try again").performSemanticsAction(SemanticsActions.OnClick) // below the test window's fold
        compose.runOnIdle { assertEquals(listOf(DorvaTiaAction.Retry), actions) }
    }
}
