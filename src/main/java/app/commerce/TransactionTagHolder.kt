/*
 * Holds one name and value pair of strings as a Parcelable. Both strings are written and read in
 * the order name, then value, and the CREATOR asserts that each one is non-null. Equality and the
 * hash code use both fields, so two holders with the same pair are equal.
 */
package app.commerce

import android.os.Parcel
import android.os.Parcelable

class TransactionTagHolder(
    val tagName: String,
    val tagValue: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel, which reads the name first.
        dest.writeString(tagName)
        dest.writeString(tagValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionTagHolder) return false

        if (tagName != other.tagName) return false
        if (tagValue != other.tagValue) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 × tagName.hashCode() + tagValue.hashCode(), in Int arithmetic that wraps
        // on overflow.
        var result = tagName.hashCode()
        result = 31 * result + tagValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionTagHolder(tagName=$tagName, tagValue=$tagValue)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionTagHolder> = object : Parcelable.Creator<TransactionTagHolder> {
            override fun createFromParcel(parcel: Parcel): TransactionTagHolder {
                // A null string at either position in the parcel throws at the !! assertion.
                return TransactionTagHolder(
                    tagName = parcel.readString()!!,
                    tagValue = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransactionTagHolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
