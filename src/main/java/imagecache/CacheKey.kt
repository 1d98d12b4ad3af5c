/*
 * Image cache key made of a string and a string map. writeToParcel writes the key, then the map
 * size, then each key and value in the map's iteration order.
 */
package imagecache

import android.os.Parcel
import android.os.Parcelable
import app.commerce.TypedParcelCreator

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        for ((k, v) in extras) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = TypedParcelCreator(12) as Parcelable.Creator<CacheKey>
    }
}
