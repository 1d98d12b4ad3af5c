/*
 * One transaction tag selection: a tag id, a short id and a name, plus an optional value and an
 * optional value short id. It is written to a Parcel as five strings in declaration order, and
 * CREATOR reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class TransactionTagItem(val tagId: String,
                                       val tagShortId: String,
                                       val tagName: String,
                                       val value: String?,
                                       val valueShortId: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagId)
        dest.writeString(tagShortId)
        dest.writeString(tagName)
        // value and valueShortId may be null, and CREATOR reads them without an assert. The first
        // three strings are asserted non-null when read.
        dest.writeString(value)
        dest.writeString(valueShortId)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            TransactionTagItem(
                    tagId = it.readString()!!,
                    tagShortId = it.readString()!!,
                    tagName = it.readString()!!,
                    value = it.readString(),
                    valueShortId = it.readString())
        }
    }
}
