/*
 * Carries a last-result request through an Android Parcel: writeToParcel writes the five fields in
 * declaration order and CREATOR reads them back in that same order, so both must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DeeplinkLastResultRequestData(
    val internalSessionId: String,
    val clientPackageName: String,
    val callback: String,
    val lastResultType: LastResultType,
    val debug: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun toString(): String {
        return "DeeplinkLastResultRequestData(internalSessionId=$internalSessionId, clientPackageName=$clientPackageName, callback=$callback, lastResultType=$lastResultType, debug=$debug)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(internalSessionId)
            writeString(clientPackageName)
            writeString(callback)
            // The enum goes by its name and comes back through valueOf, which throws on a name
            // that no LastResultType constant has.
            writeString(lastResultType.name)
            writeInt(if (debug) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkLastResultRequestData> = ParcelCreator {
            DeeplinkLastResultRequestData(
                it.readString()!!, it.readString()!!, it.readString()!!, LastResultType.valueOf(it.readString()!!), it.readInt() != 0
            )
        }
    }
}
