/*
 * A singleton ParcelableRecord for this device kind. Writing puts one int marker in the parcel,
 * and the CREATOR reads that marker and returns this same object, so a round trip keeps identity.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable

data object UrovoDevice : ParcelableRecord() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String {
        return "Urovo"
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UrovoDevice> = object : Parcelable.Creator<UrovoDevice> {
        override fun createFromParcel(parcel: Parcel): UrovoDevice {
            // This read keeps the parcel offset matching what writeToParcel wrote.
            parcel.readInt()
            return UrovoDevice
        }

        override fun newArray(size: Int): Array<UrovoDevice?> {
            return arrayOfNulls(size)
        }
    }
}
