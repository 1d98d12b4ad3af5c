/*
 * Carries a client package name, a callback string and a debug flag through a Parcel.
 * writeToParcel and CREATOR must keep the same string, string, int order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DeeplinkAbortData internal constructor(
        val clientPackageName: String,
        val callback: String,
        val debug: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientPackageName)
        dest.writeString(callback)
        // The flag travels as an int, 1 for true and 0 for false; CREATOR treats only 1 as true.
        dest.writeInt(if (debug) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            DeeplinkAbortData(
                    clientPackageName = it.readString()!!,
                    callback = it.readString()!!,
                    debug = it.readInt() == 1
            )
        }
    }
}
