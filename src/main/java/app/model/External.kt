/*
 * Transaction outcome that carries a transaction plus optional deeplink, session, sale and
 * recovery data, and can be passed as a Parcelable. A Parcel is read back by position, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and
 * encoding. Adding or moving a field therefore means changing both at the same position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class External(
    val transaction: Transaction,
    val deeplinkRequestData: DeeplinkRequestData? = null,
    val internalSessionId: String? = null,
    val wtaSaleData: DorvaTia? = null,
    val saleData: SaleData? = null,
    val isOnlinePaymentResult: Boolean = false,
    val isRecoveryShouldBeOffered: Boolean? = null,
) : TransactionOutcome() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(transaction, flags)
        dest.writeParcelable(deeplinkRequestData, flags)
        dest.writeString(internalSessionId)
        // Values written without writeParcelable get an int presence flag: 0 alone means null, and
        // 1 is followed by the value.
        if (wtaSaleData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than with writeParcelable, so the reader calls
            // DorvaTia.CREATOR directly.
            wtaSaleData.writeToParcel(dest, flags)
        }
        dest.writeParcelable(saleData, flags)
        dest.writeInt(if (isOnlinePaymentResult) 1 else 0)
        // A nullable Boolean takes up to two ints, so null writes 0, false writes 1 then 0, and
        // true writes 1 then 1.
        if (isRecoveryShouldBeOffered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRecoveryShouldBeOffered) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<External> {
        override fun createFromParcel(source: Parcel): External {
            // The !! turns a null read here into a NullPointerException instead of building an
            // External without a transaction.
            val transaction = source.readParcelable<Transaction>(Transaction::class.java.classLoader)!!
            val deeplinkRequestData =
                source.readParcelable<DeeplinkRequestData>(DeeplinkRequestData::class.java.classLoader)
            val internalSessionId = source.readString()
            val wtaSaleData = if (source.readInt() == 0) null else DorvaTia.CREATOR.createFromParcel(source)
            val saleData = source.readParcelable<SaleData>(SaleData::class.java.classLoader)
            val isOnlinePaymentResult = source.readInt() != 0
            val isRecoveryShouldBeOffered = if (source.readInt() == 0) null else source.readInt() != 0
            return External(
                transaction,
                deeplinkRequestData,
                internalSessionId,
                wtaSaleData,
                saleData,
                isOnlinePaymentResult,
                isRecoveryShouldBeOffered,
            )
        }

        override fun newArray(size: Int): Array<External?> {
            return arrayOfNulls(size)
        }
    }
}
