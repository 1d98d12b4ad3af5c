/*
 * Keeps at most one split-payment session in private SharedPreferences as a single JSON string,
 * mapping the snapshot to and from SplitSessionStore DTOs. submit overwrites whatever is stored
 * under the one key, load decodes it again, and clear removes it, so each new session replaces the
 * previous one.
 */
package eu.sydania.lite.common.core

import android.content.Context
import androidx.core.content.edit
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * SharedPrefsSplitSessionStore: Uses SharedPreferences to store the split payment session
 * as a single JSON string blob.
 */
class SharedPrefsSplitSessionStore(context: Context) : PaymentEventSink {

    private val prefs = context.getSharedPreferences("sydania_split_session", Context.MODE_PRIVATE)
    private val json = Json { }

    override fun submit(session: SplitSessionSnapshot) {
        val dto = SplitSessionStore.SessionDto(
            orderTotalCents = session.orderTotalCents,
            paidCents = session.paidCents,
            orderId = session.orderId,
            payments = session.payments.map {
                SplitSessionStore.PaymentDto(it.baseCents, it.tipCents)
            }
        )
        prefs.edit {
            putString("session_v1", json.encodeToString(dto))
        }
    }

    /**
     * Returns null before any submit or after clear; a stored string that doesn't match SessionDto
     * makes decodeFromString throw, and that is not caught here.
     */
    override fun load(): SplitSessionSnapshot? = prefs.getString("session_v1", null)?.let {
        val dto = json.decodeFromString<SplitSessionStore.SessionDto>(it)
        SplitSessionSnapshot(dto.orderTotalCents, dto.paidCents, dto.orderId, dto.payments.map { p -> SplitPayment(p.baseCents, p.tipCents) })
    }

    override fun clear() {
        prefs.edit {
            remove("session_v1")
        }
    }

    companion object
}
