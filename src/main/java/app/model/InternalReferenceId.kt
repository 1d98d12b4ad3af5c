/*
 * Parcelable display value built from six string parts, written and read back in declaration
 * order, each of which must be non-null when read.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

internal data class InternalReferenceId(
    val tempUniqueId: String,
    val processorId: String,
    val userShortId: String,
    val deviceShortId: String,
    val tip: String,
    val originalTransactionId: String,
) : DisplayValue() {
    /**
     * A Lazy<Int> holding the hash of the six parts joined without separators, computed on the
     * first .value access. It is not parcelled, and because it sits outside the constructor,
     * data-class equals and copy ignore it.
     */
    val lazyDigest = lazy {
        (tempUniqueId + processorId + userShortId + deviceShortId + tip + originalTransactionId).hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tempUniqueId)
        dest.writeString(processorId)
        dest.writeString(userShortId)
        dest.writeString(deviceShortId)
        dest.writeString(tip)
        dest.writeString(originalTransactionId)
    }

    companion object CREATOR : Parcelable.Creator<InternalReferenceId> {
        override fun createFromParcel(source: Parcel): InternalReferenceId {
            // The argument order must match the write order in writeToParcel.
            return InternalReferenceId(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InternalReferenceId?> {
            return arrayOfNulls(size)
        }
    }
}
