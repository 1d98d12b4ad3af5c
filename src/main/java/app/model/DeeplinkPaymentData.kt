/*
 * Holds the options of a payment deeplink request and moves them through an Android Parcel.
 * writeToParcel and CREATOR must keep the same sequence of eleven values, with strings and ints
 * interleaved, because a Parcel has no field names and a shifted read would hand one field's value
 * to another.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DeeplinkPaymentData(
    val clientPackageName: String,
    val callback: String,
    val clientTransactionId: String?,
    val idempotencyKey: String?,
    val debug: Boolean,
    val disableTip: Boolean,
    val businessId: String?,
    val showResult: Boolean,
    val sendBroadcast: Boolean,
    val partnerData: String?,
    val extraAuthentication: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun toString(): String {
        return "DeeplinkPaymentData(clientPackageName=$clientPackageName, callback=$callback, clientTransactionId=$clientTransactionId, idempotencyKey=$idempotencyKey, debug=$debug, disableTip=$disableTip, businessId=$businessId, showResult=$showResult, sendBroadcast=$sendBroadcast, partnerData=$partnerData, extraAuthentication=$extraAuthentication)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(clientPackageName)
            writeString(callback)
            writeString(clientTransactionId)
            writeString(idempotencyKey)
            // Booleans go as ints, 1 for true and 0 for false, and the reader treats any nonzero
            // int as true, so debug=true and disableTip=false write 1 then 0.
            writeInt(if (debug) 1 else 0)
            writeInt(if (disableTip) 1 else 0)
            writeString(businessId)
            writeInt(if (showResult) 1 else 0)
            writeInt(if (sendBroadcast) 1 else 0)
            writeString(partnerData)
            writeInt(if (extraAuthentication) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkPaymentData> = ParcelCreator {
            // Only clientPackageName and callback are forced non-null; the other strings may come
            // back null.
            DeeplinkPaymentData(
                it.readString()!!, it.readString()!!, it.readString(), it.readString(), it.readInt() != 0,
                it.readInt() != 0, it.readString(), it.readInt() != 0, it.readInt() != 0, it.readString(), it.readInt() != 0
            )
        }
    }
}
