/*
 * Holds an online payment's amounts in cents, currency, trigger and references, its tags and
 * items, and optional deeplink, sale and failed-transaction data, and writes all of it into an
 * Android Parcel. The data is read back through CREATOR, so the write order below is the format
 * both sides share.
 */
package app.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.model.DeeplinkRequestData
import app.model.FailedTransaction
import app.model.FailedTransaction2
import app.model.TransactionTagItem
import app.model.DorvaTia
import app.parcel2.SwitchingParcelCreator

data class OnlinePaymentRequest(
    val amountCents: Long,
    val tipCents: Long,
    val discountCents: Long,
    val currency: String = "EUR",
    val triggerReason: String,
    val originalReferenceId: String? = null,
    val originalTransactionId: String? = null,
    val merchantConfirmedUnknownOutcome: Boolean = false,
    val tags: MutableList<TransactionTagItem>,
    val items: MutableList<Parcelable>,
    val internalSessionId: String?,
    val partnerData: String?,
    val description: String?,
    val deeplinkRequestData: DeeplinkRequestData? = null,

    val wtaSaleData: DorvaTia? = null,
    val originalFailedTransaction: FailedTransaction2? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is read in sequence, so adding, removing or reordering a write here changes the
     * format for every reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(amountCents)
            writeLong(tipCents)
            writeLong(discountCents)
            writeString(currency)
            writeString(triggerReason)
            writeString(originalReferenceId)
            writeString(originalTransactionId)
            // The flag is written as an Int, 1 for true and 0 for false.
            writeInt((if (merchantConfirmedUnknownOutcome) 1 else 0))
            // Each list is written as its size and then its entries, so two tags write 2 followed
            // by each tag's own fields.
            writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(items.size)
            items.forEach {
                // Unlike tags, items go through writeParcelable, which also records each entry's
                // class, so items of different Parcelable types can be stored.
                writeParcelable(it, flags)
            }
            writeString(internalSessionId)
            writeString(partnerData)
            writeString(description)
            writeParcelable(deeplinkRequestData, flags)
            // Each nullable member gets a presence Int: 0 alone for null, or 1 followed by the
            // value.
            if (wtaSaleData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                wtaSaleData.writeToParcel(dest, flags)
            }
            if (originalFailedTransaction == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                originalFailedTransaction.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        // The creator picks the reader for this class by its index.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnlinePaymentRequest> =
            SwitchingParcelCreator(3)
    }
}
