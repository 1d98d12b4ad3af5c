/*
 * Holds a completed card payment together with its sale items, discount and tip, alongside the
 * fields shared through Transaction. Compared with FailedTransaction2, both transaction IDs,
 * trxFlow and amountCents are non-null, so they are written to the parcel without presence flags.
 * equals, hashCode and toString cover every constructor property, and writeToParcel emits them in
 * a fixed order that any reader must follow exactly.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import analytics.TrxFlow
import app.commerce.PaymentProvider
import app.commerce.Processor

/**
 * items accepts any Parcelable, so the list may mix element types; each element is written with
 * writeParcelable, which stores its class along with its content.
 */
class SuccessfulTransaction(
    val items: List<Parcelable>,
    val discountCents: Long,
    val tipCents: Long,
    val possibleDuplicate: Boolean = false,
    val uti: String? = null,
    override val paymentProvider: PaymentProvider?,
    override val transactionSubtype: String? = null,
    override val acquirerTransactionId: String,
    override val processorTransactionId: String,
    override val trxType: TrxType,
    override val trxFlow: TrxFlow,
    override val amountCents: Long,
    override val authCode: String,
    override val acquirerErrorCode: String,
    override val cardLast4Digits: String?,
    override val timeEpoch: Long,
    override val cardType: String,
    override val referenceId: DisplayValue,
    override val processor: Processor,
    override val cardBinNumber: String? = null
) : Transaction(), Parcelable {

    /**
     * Begins with "Success(" and prints items through the list's own toString.
     */
    override fun toString(): String = "Success(items=$items, discountCents=$discountCents, tipCents=$tipCents" +
        ", possibleDuplicate=$possibleDuplicate, uti=$uti, paymentProvider=$paymentProvider, " +
        "transactionSubtype=$transactionSubtype, acquirerTransactionId=$acquirerTransactionId, processorTransactionId=$processorTransactionId, trxType=$trxType, trxFlow=$trxFlow" +
        ", amountCents=$amountCents, authCode=$authCode, acquirerErrorCode=$acquirerErrorCode" +
        ", cardLast4Digits=$cardLast4Digits, timeEpoch=$timeEpoch, cardType=$cardType, referenceId=$referenceId" +
        ", processor=$processor, cardBinNumber=$cardBinNumber)"

    /**
     * items uses List equality, so the same elements in a different order make two transactions
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessfulTransaction) return false
        if (items != other.items) return false
        if (discountCents != other.discountCents) return false
        if (tipCents != other.tipCents) return false
        if (possibleDuplicate != other.possibleDuplicate) return false
        if (uti != other.uti) return false
        if (paymentProvider != other.paymentProvider) return false
        if (transactionSubtype != other.transactionSubtype) return false
        if (acquirerTransactionId != other.acquirerTransactionId) return false
        if (processorTransactionId != other.processorTransactionId) return false
        if (trxType != other.trxType) return false
        if (trxFlow != other.trxFlow) return false
        if (amountCents != other.amountCents) return false
        if (authCode != other.authCode) return false
        if (acquirerErrorCode != other.acquirerErrorCode) return false
        if (cardLast4Digits != other.cardLast4Digits) return false
        if (timeEpoch != other.timeEpoch) return false
        if (cardType != other.cardType) return false
        if (referenceId != other.referenceId) return false
        if (processor != other.processor) return false
        if (cardBinNumber != other.cardBinNumber) return false
        return true
    }

    /**
     * Only the nullable properties fall back to 0. possibleDuplicate hashes as 1231 when true and
     * 1237 when false, so flipping that flag alone changes the result.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + discountCents.hashCode()
        result = 31 * result + tipCents.hashCode()
        result = 31 * result + possibleDuplicate.hashCode()
        result = 31 * result + (uti?.hashCode() ?: 0)
        result = 31 * result + (paymentProvider?.hashCode() ?: 0)
        result = 31 * result + (transactionSubtype?.hashCode() ?: 0)
        result = 31 * result + acquirerTransactionId.hashCode()
        result = 31 * result + processorTransactionId.hashCode()
        result = 31 * result + trxType.hashCode()
        result = 31 * result + trxFlow.hashCode()
        result = 31 * result + amountCents.hashCode()
        result = 31 * result + authCode.hashCode()
        result = 31 * result + acquirerErrorCode.hashCode()
        result = 31 * result + (cardLast4Digits?.hashCode() ?: 0)
        result = 31 * result + timeEpoch.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + processor.hashCode()
        result = 31 * result + (cardBinNumber?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Built the same way as the creator in FailedTransaction2, but with argument 1.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessfulTransaction> = ParcelCreator(1) as Parcelable.Creator<SuccessfulTransaction>
    }

    /**
     * Replaces only acquirerTransactionId. A null argument throws NullPointerException at the !!
     * because this class requires a non-null ID. items is passed on as the same list reference.
     */
    override fun copy(acquirerTransactionId: String?): SuccessfulTransaction =
        SuccessfulTransaction(
            items,
            discountCents,
            tipCents,
            possibleDuplicate,
            uti,
            paymentProvider,
            transactionSubtype,
            acquirerTransactionId!!,
            processorTransactionId,
            trxType,
            trxFlow,
            amountCents,
            authCode,
            acquirerErrorCode,
            cardLast4Digits,
            timeEpoch,
            cardType,
            referenceId,
            processor,
            cardBinNumber
        )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count goes first so a reader knows how many parcelables follow; an empty list
            // writes only 0.
            writeInt(items.size)
            items.forEach { writeParcelable(it, flags) }
            writeLong(discountCents)
            writeLong(tipCents)
            // Parcel has no boolean write here, so the flag is stored as int 1 or 0.
            writeInt(if (possibleDuplicate) 1 else 0)
            writeString(uti)

            // Written as a presence flag followed by the name only when present.
            if (paymentProvider == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(paymentProvider.name)
            }

            writeString(transactionSubtype)
            writeString(acquirerTransactionId)
            writeString(processorTransactionId)
            writeString(trxType.name)
            // trxFlow and amountCents are written directly with no null flag, a layout that
            // differs from FailedTransaction2.
            writeString(trxFlow.name)
            writeLong(amountCents)
            writeString(authCode)
            writeString(acquirerErrorCode)
            writeString(cardLast4Digits)
            writeLong(timeEpoch)
            writeString(cardType)
            // referenceId is nested as its own Parcelable, passing the caller's flags through.
            writeParcelable(referenceId, flags)
            writeString(processor.name)
            writeString(cardBinNumber)
        }
    }
}
