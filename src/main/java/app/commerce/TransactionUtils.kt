package app.commerce

val Transaction.isCash
    get() = when(transactionType) {
        TransactionType.Payment -> paymentProvider == PaymentProvider.Cash
        TransactionType.Refund -> paymentProvider == PaymentProvider.Cash
        TransactionType.Void -> paymentProvider == PaymentProvider.Cash
    }

val Transaction.isOnline get() = transactionChannel == TransactionChannel.Online

/**
 * Refunds and voids count negative, so a refund of 500 yields -500 when summed.
 */
val Transaction.signedAmount get() = when(transactionType) {
    TransactionType.Payment -> amount
    TransactionType.Refund -> -amount
    TransactionType.Void -> -amount
}

/**
 * Only payments can be pending; any failure, void, cash or refunded amount excludes them.
 */
val Transaction.isPending get() = when(this) {
    is Payment -> !isFailed && refundedAmount == 0L && !isVoided && !isCash
    is RefundOrVoid -> false
}
