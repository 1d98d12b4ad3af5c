/*
 * Declares the fields every transaction of the history exposes, whatever its kind. Because it is
 * also a TransactionResult, a found original transaction can be returned directly from a refund
 * lookup, with TransactionNotFound as the other outcome.
 */
package app.commerce

import android.os.Parcelable
import app.realtime.TransactionSubtype
import kotlinx.datetime.LocalDateTime

/** A transaction of the merchant's history: a Payment or a RefundOrVoid. */
sealed class Transaction : Parcelable, TransactionResult {
    abstract val amount: Long
    abstract val discountCents: Long
    abstract val tipCents: Long
    abstract val id: String
    abstract val externalId: String?
    abstract val acquirerTransactionId: String?
    abstract val paymentProvider: PaymentProvider
    /**
     * Decoded from the backend's lowercase processor names through Processor's serial names.
     */
    abstract val processor: Processor
    abstract val tags: List<TransactionTagHolder>
    abstract val longitude: String?
    abstract val latitude: String?
    abstract val cardNumber: String?
    abstract val partnerReferenceId: String?
    abstract val transactionSubtype: TransactionSubtype?
    abstract val authorizationCode: String?
    abstract val isNotSynced: Boolean
    abstract val isFailed: Boolean
    abstract val transactionChannel: TransactionChannel
    abstract val transactionEnum: TransactionType2
    abstract val transactionTime: LocalDateTime
}
