/*
 * Checks UnresolvedTransactionHandler over the ErrorHandler store and a tracker with one recording
 * listener. A logged reference stays in the store until the first report. That report sends one
 * analytics event and resets the store, so a second report finds nothing to send.
 */
package app.datastore

import analytics.AnalyticsEvent
import analytics.AnalyticsListener
import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import app.auth.ErrorHandler
import eu.sydania.lite.common.core.UnresolvedTransactionHandler
import eu.sydania.lite.common.data.domain.UnresolvedTransaction
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unresolved-transaction store as the container builds it (ErrorHandler) with its reporter. */
@RunWith(RobolectricTestRunner::class)
class UnresolvedTransactionStoreTest {
    private val events = ArrayList<AnalyticsEvent>()
    /**
     * The single recording listener ignores the user calls, so only events are compared.
     */
    private val tracker = AnalyticsTracker(listOf(object : AnalyticsListener {
        override fun logEvent(event: AnalyticsEvent) { events += event }
        override fun setUserEmail(email: String) {}
        override fun setUserDetails(userDetails: UserDetails) {}
        override fun onLogout() {}
    }))

    @Test
    fun aPaymentLoggedAsUnresolvedIsReportedOnceThenForgotten() = runBlocking {
        val holder = ErrorHandler(ApplicationProvider.getApplicationContext())
        val handler = UnresolvedTransactionHandler(holder, tracker)
        handler.logUnresolvedTransaction("ref-1")

        handler.reportUnresolvedTransaction()
        // The second call must add no event, because the first report has already reset the store.
        handler.reportUnresolvedTransaction()
        // The attribute values are strings, with both flags false for a reference that was only
        // logged.
        val attributes = mapOf("trx_reference_id" to "ref-1", "result_shown" to "false", "report_to_server" to "false")
        assertEquals(listOf(AnalyticsEvent("unresolved_transaction_detected", attributes)), events)
        assertEquals(UnresolvedTransaction.getDefaultInstance(), holder.dataStore.data.first())
    }
}
