/*
 * Decodes socket JSON into ActionMessage subtypes picked by the "action" field: initiatePayment
 * gives InitTransaction, abortPayment gives AbortTransaction and pong gives PongMessage, while an
 * action not known fails the decode.
 */
package eu.sydania.lite.home.screens.wta_payment.remote.model

import eu.sydania.lite.home.common.remote.TransactionTypeDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment2.ActionMessage

class WtaIncomingMessageTest {
    /**
     * With ignoreUnknownKeys, keys that the message classes do not declare are skipped rather than
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun decode(text: String): ActionMessage = json.decodeFromString(ActionMessage.serializer(), text)

    @Test
    fun socketMessagesAreDecodedByTheirAction() {
        val initiate = decode(
            """{"action":"initiatePayment","data":{"_id":"payment-1","amount":1250,"businessId":"biz-1",
            "createdAt":"2026-01-01T10:00:00Z","currency":"EUR","description":"Table 4","discount":0,"status":"pending",
            "originalSaleId":null,"tip":100,"transactionType":"sale","updatedAt":"2026-01-01T10:00:00Z",
            "connectionId":"conn-1","deviceId":"dev-1"}}"""
        ) as InitTransaction
        assertEquals("payment-1", initiate.data.id)
        // The JSON number 1250 is read into a Long field.
        assertEquals(1250L, initiate.data.amount)
        assertEquals(TransactionTypeDto.Sale, initiate.data.transactionType)

        val abort = decode("""{"action":"abortPayment","data":{"paymentId":"payment-1"}}""") as AbortTransaction
        assertEquals("payment-1", abort.data.paymentId)
        assertTrue(decode("""{"action":"pong","message":"ok"}""") is PongMessage)
    }

    /**
     * Any Exception passes, so this only checks that the decode throws.
     */
    @Test(expected = Exception::class)
    fun anUnknownActionIsRejected() {
        decode("""{"action":"reboot"}""")
    }
}
