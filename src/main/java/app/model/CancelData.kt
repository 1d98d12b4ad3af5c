package app.model

import android.os.Parcelable
import analytics.TrxFlow

/** Where a refund or void came from: another app, the web dashboard or the device itself. */
sealed class CancelData : Parcelable {
    abstract val internalSessionId: String
    abstract val debug: Boolean
    abstract val trxFlow: TrxFlow
    abstract val extraAuthentication: Boolean
    abstract val showResult: Boolean

    /** The id the requester knows the cancel by; a direct cancel has none. */
    val externalId: String
        get() = when (this) {
            is DeeplinkCancelData -> clientTransactionId.orEmpty()
            is DorvaTiaCancelData -> paymentId
            is DirectCancelData -> ""
        }
}
