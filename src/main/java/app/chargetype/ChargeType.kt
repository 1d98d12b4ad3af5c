package app.chargetype

import app.commerce.TransactionType2
import app.model.TrxType

/** The charge type a synced transaction result reports for a reader transaction of this kind. */
fun TrxType.toChargeType(): TransactionType2 = when (this) {
    TrxType.Payment -> TransactionType2.Charge
    TrxType.Void -> TransactionType2.Void
    TrxType.Refund -> TransactionType2.Refund
}
