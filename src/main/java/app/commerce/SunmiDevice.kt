/*
 * A singleton ParcelableRecord for this device kind. It writes one int marker, and reading takes
 * that int and returns the same object, so identity survives a round trip.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable

data object SunmiDevice : ParcelableRecord() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "Sunmi"
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SunmiDevice> = object : Parcelable.Creator<SunmiDevice> {
        override fun createFromParcel(parcel: Parcel): SunmiDevice {
            // The int is read only to keep the parcel position in step with writeToParcel.
            parcel.readInt()
            return SunmiDevice
        }

        override fun newArray(size: Int): Array<SunmiDevice?> {
            return arrayOfNulls(size)
        }
    }
}
