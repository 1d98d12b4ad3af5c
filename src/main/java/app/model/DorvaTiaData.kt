/*
 * A Parcelable payload with an id, a debug flag, an optional string metadata map, an optional
 * description and an extra-authentication flag. Scalars go as strings or 0/1 ints. The map is
 * written as a presence flag, then its size, then each key-value pair. CREATOR reads the same
 * sequence and rebuilds the map as a HashMap, so entry order after the round trip is not
 * guaranteed.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class DorvaTiaData(val id: String,
                                   val debug: Boolean,
                                   val metadata: Map<String, String>?,
                                   val description: String?,
                                   val extraAuthentication: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (debug) 1 else 0)
        // Null metadata writes only 0, while the map {a=1, b=2} writes 1, 2, a, 1, b, 2. An empty
        // map writes 1 and 0, so it stays distinct from null.
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(metadata.size)
            metadata.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // The description may be null and comes after the map, so CREATOR reaches it only after
        // consuming every pair.
        dest.writeString(description)
        dest.writeInt(if (extraAuthentication) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            val id = it.readString()!!
            val debug = it.readInt() == 1

            val metadataIsNull = it.readInt() == 0
            val metadata: Map<String, String>?

            if (metadataIsNull) {
                metadata = null
            } else {
                val size = it.readInt()
                metadata = HashMap(size)
                // 1..size runs size times and runs not at all when size is 0, which gives an empty
                // map. Each key and value is asserted non-null.
                for (i in 1..size) {
                    val key = it.readString()!!
                    val value = it.readString()!!
                    metadata[key] = value
                }
            }

            val description = it.readString()
            val extraAuthentication = it.readInt() == 1

            DorvaTiaData(
                    id = id,
                    debug = debug,
                    metadata = metadata,
                    description = description,
                    extraAuthentication = extraAuthentication)
        }
    }
}
