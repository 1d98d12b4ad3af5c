/*
 * Describes a direct cancellation of a transaction amount and carries it across parcels. The
 * secondary constructor fills in defaults for a plain direct cancel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import analytics.TrxFlow
import app.parcel.ParcelCreator
import java.util.UUID

data class DirectCancelData(
    val trxAmountCents: Long,
    override val debug: Boolean,
    override val trxFlow: TrxFlow,
    override val extraAuthentication: Boolean,
    override val showResult: Boolean,
    override val internalSessionId: String,
) : CancelData() {

    /**
     * Defaults are debug off, the Direct flow, no extra authentication, the result shown, and a
     * fresh random UUID as the session id.
     */
    internal constructor(paxTrxAmountCents: Long) : this(
        paxTrxAmountCents,
        false,
        TrxFlow.Direct,
        false,
        true,
        UUID.randomUUID().toString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(trxAmountCents)
        dest.writeInt(if (debug) 1 else 0)
        // The enum is stored by name, and valueOf throws if the name read back has no matching
        // constant.
        dest.writeString(trxFlow.name)
        dest.writeInt(if (extraAuthentication) 1 else 0)
        dest.writeInt(if (showResult) 1 else 0)
        dest.writeString(internalSessionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectCancelData> = ParcelCreator {
            DirectCancelData(
                trxAmountCents = rLong(),
                debug = rInt() == 1,
                trxFlow = TrxFlow.valueOf(readString()!!),
                extraAuthentication = rInt() == 1,
                showResult = rInt() == 1,
                internalSessionId = readString()!!,
            )
        }
    }
}
