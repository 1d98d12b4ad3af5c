package app.commerce

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Where a refund request's original transaction was taken: the id's prefix names it. */
enum class Owner(val value: String) {
    Pax("pax"),
    Yazara("yazara"),
    Other("other"),
}

/** What looking up a refund's original transaction gives. */
sealed interface TransactionResult

/** No transaction has the id the refund names. */
data object TransactionNotFound : TransactionResult

/** Only a pending payment is refunded from another app, as the dashboard's refund requests are. */
@OptIn(ExperimentalContracts::class)
fun Transaction.isDeeplinkRefundValid(): Boolean {
    contract { returns(true) implies (this@isDeeplinkRefundValid is Payment) }
    return this is Payment && isPending
}
