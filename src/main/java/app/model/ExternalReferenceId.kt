/*
 * Parcelable display value that wraps one reference string, written and read back as a single
 * string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

internal data class ExternalReferenceId(
    val externalReferenceId: String
) : DisplayValue() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(externalReferenceId)
    }

    companion object CREATOR : Parcelable.Creator<ExternalReferenceId> {
        override fun createFromParcel(source: Parcel): ExternalReferenceId {
            // The !! makes a parcel that holds a null string fail with NullPointerException rather
            // than build an instance.
            return ExternalReferenceId(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ExternalReferenceId?> {
            return arrayOfNulls(size)
        }
    }
}
