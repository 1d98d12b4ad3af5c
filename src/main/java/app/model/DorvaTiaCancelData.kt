/*
 * A cancel request keyed by a payment id and an original sale id, with the amount in cents, that
 * travels through a Parcel as a CancelData subtype. Its three own fields are written first. The
 * shared CancelData fields follow in the same order that DeeplinkCancelData uses for them. CREATOR
 * must read back in exactly that sequence.
 */
package app.model

import analytics.TrxFlow
import android.os.Parcel
import app.parcel.ParcelCreator

data class DorvaTiaCancelData(val paymentId: String,
                                val originalSaleId: String,
                                val amountCents: Long,
                                override val internalSessionId: String,
                                override val debug: Boolean,
                                override val trxFlow: TrxFlow,
                                override val extraAuthentication: Boolean,
                                override val showResult: Boolean) : CancelData() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentId)
        dest.writeString(originalSaleId)
        // The amount goes as a long, so 1250 cents is written as 1250 and read back with readLong
        // at the same position.
        dest.writeLong(amountCents)
        dest.writeString(internalSessionId)
        dest.writeInt(if (debug) 1 else 0)
        // The flow is written by enum name and restored with TrxFlow.valueOf, which throws on an
        // unknown name.
        dest.writeString(trxFlow.name)
        dest.writeInt(if (extraAuthentication) 1 else 0)
        dest.writeInt(if (showResult) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator {
            // All four strings are read with a non-null assert, so a null in any of those slots
            // makes CREATOR throw.
            DorvaTiaCancelData(
                    paymentId = it.readString()!!,
                    originalSaleId = it.readString()!!,
                    amountCents = it.readLong(),
                    internalSessionId = it.readString()!!,
                    debug = it.readInt() == 1,
                    trxFlow = TrxFlow.valueOf(it.readString()!!),
                    extraAuthentication = it.readInt() == 1,
                    showResult = it.readInt() == 1
            )
        }
    }
}
