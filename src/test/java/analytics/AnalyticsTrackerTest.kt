package analytics

import eu.sydania.lite.common.data.domain.UserDetails
import headers.HeaderMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsTrackerTest {
    private class Recorder : AnalyticsListener {
        val events = ArrayList<AnalyticsEvent>()
        override fun logEvent(event: AnalyticsEvent) { events += event }
        override fun setUserEmail(email: String) {}
        override fun setUserDetails(userDetails: UserDetails) {}
        override fun onLogout() {}
    }

    @Test
    fun everyListenerGetsTheEventWithTheLastValueOfARepeatedKey() {
        val first = Recorder()
        val second = Recorder()
        val tracker = AnalyticsTracker(listOf(first, LogAnalyticsObserver(), second))
        tracker.track("catalog_click_item", "item_id" to "i1", "item_id" to "i2")
        // The screens' static form reaches the same listeners.
        AnalyticsTracker.track(tracker, "catalog_click_insert_amount")

        val expected = listOf(
            AnalyticsEvent("catalog_click_item", mapOf("item_id" to "i2")),
            AnalyticsEvent("catalog_click_insert_amount", emptyMap<String, Any>()),
        )
        assertEquals(expected, first.events)
        assertEquals(expected, second.events)
    }

    @Test
    fun attributesAddedByNameAreFoundByTheirNames() {
        val attributes = HeaderMap().apply {
            addNonEmpty("order_id", "o-7")
            addHeader(AnalyticsEvent2.TrxType, "payment")
        }
        assertTrue(attributes.containsName("order_id"))
        assertEquals("payment", attributes.findEntry("trx_type")?.value)
        assertEquals(listOf("trx_type", "order_id"), attributes.getNames())
    }
}
