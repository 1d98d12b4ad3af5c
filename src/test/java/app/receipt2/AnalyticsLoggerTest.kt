/*
 * Records every event that AnalyticsLogger sends through a tracker whose single listener appends
 * to events. It then checks the parameter values of two transaction-result sync events: one
 * answered with a status of "1", two retries, a tip and a response id, and one with a status of
 * "0", no tip and no response id.
 */
package app.receipt2

import analytics.AnalyticsEvent
import analytics.AnalyticsListener
import analytics.AnalyticsTracker
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.domain.InternalTransactionResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transaction-result sync event as the analytics logger sends it through the tracker. */
class AnalyticsLoggerTest {
    /**
     * Filled in call order by the listener below.
     */
    private val events = ArrayList<AnalyticsEvent>()
    /**
     * The other listener callbacks do nothing; only logEvent is recorded.
     */
    private val logger = AnalyticsLogger(AnalyticsTracker(listOf(object : AnalyticsListener {
        override fun logEvent(event: AnalyticsEvent) { events += event }
        override fun setUserEmail(email: String) {}
        override fun setUserDetails(userDetails: UserDetails) {}
        override fun onLogout() {}
    })))

    /**
     * A fixed result where only status and tip vary. authorizationCode is empty, and the first
     * event reports it as NA.
     */
    private fun result(status: String, tip: Long?) = InternalTransactionResult(
        businessId = "biz-1", userId = "user-1", flow = "tap", referenceId = "ref-1", status = status,
        isDuplicate = false, responseCode = "00", authorizationCode = "", acquirerTransactionId = null,
        processorName = "proc", internalSessionId = "s-1", transactionType = "sale", cardNumber = "1234",
        cardType = "visa", amount = 1500, tip = tip, discount = null, deviceLocalTime = "12:00",
        description = null, originalTransactionId = null, paymentSessionId = null, partnerData = null,
        tags = null, totalVat = 0.0,
    )

    @Test
    fun syncEventCarriesStatusResultAndNAForMissingValues() {
        logger.logTransactionResultSync(result("1", 200), 2, "resp-9")
        logger.logTransactionResultSync(result("0", null), 0, null)
        // Takes the first two events, in call order; each must have non-null parameters.
        val (sent, unanswered) = events.map { it.parameters!! }
        assertEquals(listOf("true", "resp-9", "success", "2", "200", "NA", "1500"),
            listOf("result", "response_reference_id", "trx_result", "retry_attempt_count", "trx_tips_cents", "trx_auth_code", "trx_amount_cents").map { sent[it] })
        // A null tip and a null response id both come out as NA, and status "0" maps to failed.
        assertEquals(listOf("false", "NA", "failed", "NA"),
            listOf("result", "response_reference_id", "trx_result", "trx_tips_cents").map { unanswered[it] })
    }
}
