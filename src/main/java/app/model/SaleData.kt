package app.model

import android.os.Parcelable
import analytics.TrxFlow

/** A sale to be taken: from the calculator or catalog, from another app (deeplink) or from the web dashboard. */
sealed class SaleData : Parcelable {
    abstract val internalSessionId: String
    internal abstract val selectedTags: MutableList<TransactionTagItem>
    abstract val tipCents: Long
    abstract val discountCents: Long
    abstract val disableTip: Boolean
    abstract val totalCents: Long
    abstract val description: String?
    abstract val buildDescription: String?

    /** Paid by an online QR code rather than by card. */
    open val isMerged: Boolean get() = false

    abstract fun withTipCents(tipCents: Long): SaleData
    internal abstract fun withSelectedTags(selectedTags: ArrayList<TransactionTagItem>): SaleData

    val trxFlow: TrxFlow
        get() = when (this) {
            is DeeplinkPayment -> TrxFlow.AppToApp
            is DorvaTia -> TrxFlow.WebToApp
            else -> TrxFlow.Direct
        }
}
