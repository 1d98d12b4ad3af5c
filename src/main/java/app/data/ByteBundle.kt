package app.data

import android.os.Parcelable
import app.parcel.ParcelCreator

/** Named bytes with flags, read by ParcelCreator(9) and inside a [TimedRange]. */
class ByteBundle(val name: String?, val data: ByteArray?, val flags: Int) {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(9) as Parcelable.Creator<ByteBundle>
    }
}
