/*
 * Extension properties that work out cash, online, sign and pending status from a Transaction's
 * type, channel and provider.
 */
package app.commerce

val Transaction.isCash
    get() = when(transactionEnum) {
        TransactionType2.Charge -> paymentProvider == PaymentProvider.Cash
        TransactionType2.Refund -> paymentProvider == PaymentProvider.Cash
        TransactionType2.Void -> paymentProvider == PaymentProvider.Cash
    }

val Transaction.isOnline get() = transactionChannel == TransactionChannel.Online

/**
 * Charges stay positive, while refunds and voids are negated: a refund of 500 gives -500.
 */
val Transaction.signedAmount get() = when(transactionEnum) {
    TransactionType2.Charge -> amount
    TransactionType2.Refund -> -amount
    TransactionType2.Void -> -amount
}

/**
 * A RefundOrVoid is never pending. A Payment is pending only when it has not failed, has nothing
 * refunded, is not voided and is not cash.
 */
val Transaction.isPending get() = when(this) {
    is Payment -> !isFailed && refundedAmount == 0L && !isVoided && !isCash
    is RefundOrVoid -> false
}
