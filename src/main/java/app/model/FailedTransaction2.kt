/*
 * Holds the details of a card payment that did not go through and maps its error codes to a
 * DeclineDetails category for display. toDeclineReason checks the internal codes, then the kernel
 * result, then the acquirer response code, and returns the first match or null. Both public copy
 * methods route through one private helper that rebuilds the object with up to three fields
 * replaced. equals, hashCode and toString cover every constructor property, and writeToParcel
 * flattens them into a Parcel in a fixed order that any reader must mirror exactly.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import analytics.TrxFlow
import app.commerce.PaymentProvider
import app.commerce.Processor
import extensions.isRchgReqdError

/**
 * The first six properties are specific to failures and the overridden ones fill the shared
 * Transaction contract. Only trxType, authCode, acquirerErrorCode, timeEpoch, cardType,
 * referenceId and processor are non-null, which is why the hash and parcel code below treat them
 * without null fallbacks or presence flags.
 */
class FailedTransaction2(
    val errorCode: Int?,
    val internalErrorCode: Int?,
    val internalErrorSubCode: Int?,
    val errorMessage: String?,
    val internalErrorMessage: String?,
    val kernelResult: String? = null,

    override val paymentProvider: PaymentProvider?,
    override val transactionSubtype: String? = null,
    override val acquirerTransactionId: String?,
    override val processorTransactionId: String?,
    override val trxType: TrxType,
    override val trxFlow: TrxFlow? = null,
    override val amountCents: Long?,
    override val authCode: String = "000000",
    override val acquirerErrorCode: String,
    override val cardLast4Digits: String?,
    override val timeEpoch: Long,
    override val cardType: String,
    override val referenceId: DisplayValue,
    override val processor: Processor,
    override val cardBinNumber: String? = null
) : Transaction(), Parcelable{
    /**
     * Branches are tried top to bottom and the first true one wins, so internal code 4 with
     * sub-code 27 beats any kernel result or acquirer code, and the kernel result beats every
     * acquirer code. For example, internalErrorCode 4, internalErrorSubCode 27 and
     * acquirerErrorCode "51" give VoidCardDifferentFromSaleCard, not InsufficientFunds. An
     * acquirerErrorCode that appears in no branch gives null.
     */
    fun toDeclineReason(): DeclineDetails? {
        // Held in a local because both the first branch and the WW branch compare it.
        val subCode = this.internalErrorSubCode
        // Acquirer codes are compared by exact string equality, so at most one of those branches
        // can match and their order relative to each other does not change the result.
        return when {
            // Ideal case with proper error from SDK
            this.internalErrorCode == 4 && subCode == 27 ->
                DeclineDetails.VoidCardDifferentFromSaleCard

            // general for contactless cards based on kernelResult
            this.kernelResult == "EMV_TRY_ANOTHER_INTERFACE" ->
                DeclineDetails.CardMalfunction

            // Checking for various other error codes from the acquirer
            this.acquirerErrorCode == "65" ->
                // Exceeded withdrawal frequency limit
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "30" ->
                // Cannot be processed
                DeclineDetails.Declined
            // Codes 96 and 91 lead to the same category.
            this.acquirerErrorCode == "96" ->
                // Cannot be processed at the moment
                DeclineDetails.UnableToContactBank
            this.acquirerErrorCode == "91" ->
                // Cannot be processed at the moment
                DeclineDetails.UnableToContactBank
            this.acquirerErrorCode == "93" ->
                // Transaction cannot be processed
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "12" ->
                // Invalid transaction
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "19" ->
                // Re enter transaction
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "88" ->
                // Cryptographic failure
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "75" ->
                // Incorrect pin.   try count exceeded.  contactless not available
                DeclineDetails.TooManyIncorrectPin
            this.acquirerErrorCode == "41" ->
                // Reported lost
                DeclineDetails.CardReportedLost
            this.acquirerErrorCode == "59" ->
                // Suspected to be a fraud
                DeclineDetails.SuspectedFraud
            this.acquirerErrorCode == "62" ->
                // Restricted
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "57" ->
                // Not permitted transaction
                DeclineDetails.Declined
            this.acquirerErrorCode == "5" ->
                // Declined
                DeclineDetails.Declined
            this.acquirerErrorCode == "14" ->
                // Another transaction required
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "70" ->
                // Activity type not allowed
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "58" ->
                // Declined
                DeclineDetails.Declined
            this.acquirerErrorCode == "63" ->
                // Security violation
                DeclineDetails.DeclinedByBank
            this.acquirerErrorCode == "55" ->
                // Incorrect pin
                DeclineDetails.IncorrectPin
            this.acquirerErrorCode == "78" ->
                // Contactless not available
                DeclineDetails.ContactlessNotActivated
            this.acquirerErrorCode == "51" ->
                // Insufficient funds
                DeclineDetails.InsufficientFunds
            this.acquirerErrorCode == "M9" ->
                // Card not registered for amex. this means that they used amex card.
                // Only some businesses are registered for Amex
                DeclineDetails.NotRegisteredForAmex
            this.acquirerErrorCode == "61" ->
                // Card withdrawal limit exceeded
                DeclineDetails.CardLimitExceeded
            this.acquirerErrorCode == "54" ->
                // Card has expired
                DeclineDetails.ExpiredCard
            // Once acquirerErrorCode is "WW" this branch owns the result; the nested checks decide
            // it and the when never reaches its else.
            this.acquirerErrorCode == "WW" ->
                // GenericError at SDK.
                // SDK server error. deviceRegistration token is expired.
                if (this.isRchgReqdError())
                    DeclineDetails.SdkReregisterNeeded
                else if (this.errorCode == 101)
                    DeclineDetails.NetworkIssues
                else if (this.errorCode == 104 && this.internalErrorCode == 9 && subCode == 35)
                    DeclineDetails.RechargeDevice
                else null
            else -> null
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FailedTransaction2> = ParcelCreator(0) as Parcelable.Creator<FailedTransaction2>

        /**
         * Builds a new instance copying every property except the three parameters, which default
         * to the current values. The calls below reach this private extension rather than the
         * public copyWithFields overload because that overload takes two required parameters with
         * different names, so a single positional argument or named acquirerErrorCode and
         * errorMessage arguments cannot match it.
         */
        private fun FailedTransaction2.copyWithFields(
            acquirerTransactionId: String? = this.acquirerTransactionId,
            acquirerErrorCode: String = this.acquirerErrorCode,
            errorMessage: String? = this.errorMessage
        ): FailedTransaction2 =
            FailedTransaction2(
                errorCode = this.errorCode,
                internalErrorCode = this.internalErrorCode,
                internalErrorSubCode = this.internalErrorSubCode,
                errorMessage = errorMessage,
                internalErrorMessage = this.internalErrorMessage,
                kernelResult = this.kernelResult,
                paymentProvider = this.paymentProvider,
                transactionSubtype = this.transactionSubtype,
                acquirerTransactionId = acquirerTransactionId,
                processorTransactionId = this.processorTransactionId,
                trxType = this.trxType,
                trxFlow = this.trxFlow,
                amountCents = this.amountCents,
                authCode = this.authCode,
                acquirerErrorCode = acquirerErrorCode,
                cardLast4Digits = this.cardLast4Digits,
                timeEpoch = this.timeEpoch,
                cardType = this.cardType,
                referenceId = this.referenceId,
                processor = this.processor,
                cardBinNumber = this.cardBinNumber
            )
    }

    /**
     * Only acquirerTransactionId changes; a null is kept as null since the property is nullable
     * here.
     */
    override fun copy(acquirerTransactionId: String?) =
        this.copyWithFields(acquirerTransactionId)

    /** The failure as its sync result reports it: [code] as the acquirer's response code, [reason] as its message. */
    fun copyWithFields(reason: String?, code: String): FailedTransaction2 =
        this.copyWithFields(acquirerErrorCode = code, errorMessage = reason)

    /**
     * Starts with "Failed(" and lists all properties in constructor order.
     */
    override fun toString(): String = "Failed(errorCode=$errorCode, internalErrorCode=$internalErrorCode, internalErrorSubCode=$internalErrorSubCode, errorMessage=$errorMessage, internalErrorMessage=$internalErrorMessage, kernelResult=$kernelResult, paymentProvider=$paymentProvider, " +
        "transactionSubtype=$transactionSubtype, acquirerTransactionId=$acquirerTransactionId, processorTransactionId=$processorTransactionId, trxType=$trxType, trxFlow=$trxFlow, amountCents=$amountCents, authCode=$authCode, acquirerErrorCode=$acquirerErrorCode, cardLast4Digits=$cardLast4Digits, timeEpoch=$timeEpoch, cardType=$cardType, referenceId=$referenceId, processor=$processor, cardBinNumber=$cardBinNumber)"

    /**
     * Compares every property that hashCode uses, so equal objects always produce equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedTransaction2) return false
        if (errorCode != other.errorCode) return false
        if (internalErrorCode != other.internalErrorCode) return false
        if (internalErrorSubCode != other.internalErrorSubCode) return false
        if (errorMessage != other.errorMessage) return false
        if (internalErrorMessage != other.internalErrorMessage) return false
        if (kernelResult != other.kernelResult) return false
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
     * Each nullable property contributes 0 when null. Worked numbers: with errorCode null the
     * start is 0, internalErrorCode 4 gives 31*0+4=4, and sub-code 27 gives 31*4+27=151 before the
     * remaining fields are folded in.
     */
    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (internalErrorCode?.hashCode() ?: 0)
        result = 31 * result + (internalErrorSubCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (internalErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (kernelResult?.hashCode() ?: 0)
        result = 31 * result + (paymentProvider?.hashCode() ?: 0)
        result = 31 * result + (transactionSubtype?.hashCode() ?: 0)
        result = 31 * result + (acquirerTransactionId?.hashCode() ?: 0)
        result = 31 * result + (processorTransactionId?.hashCode() ?: 0)
        result = 31 * result + trxType.hashCode()
        result = 31 * result + (trxFlow?.hashCode() ?: 0)
        result = 31 * result + (amountCents?.hashCode() ?: 0)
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
    /**
     * The write order below is the wire layout; reordering, adding or removing a write changes
     * what a reader must consume at each position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A nullable Int is written as a presence flag (0 absent, 1 present) followed by the
            // value only when present.
            if (errorCode == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(errorCode)
            }

            if (internalErrorCode == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(internalErrorCode)
            }

            if (internalErrorSubCode == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(internalErrorSubCode)
            }

            // Nullable strings need no flag because writeString records null itself.
            writeString(errorMessage)
            writeString(internalErrorMessage)
            writeString(kernelResult)

            // Enum-like values are written by name, so the reading side must resolve the same name
            // back to a constant.
            if (paymentProvider == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(paymentProvider.name)
            }

            writeString(transactionSubtype)
            writeString(acquirerTransactionId)
            writeString(processorTransactionId)
            // trxType is non-null, so its name is written without a presence flag.
            writeString(trxType.name)

            if (trxFlow == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(trxFlow.name)
            }

            // Same flag-then-value layout as the Int fields, but the value is a Long.
            if (amountCents == null)
                writeInt(0)
            else {
                writeInt(1)
                writeLong(amountCents)
            }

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
