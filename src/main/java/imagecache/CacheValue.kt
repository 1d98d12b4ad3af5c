/*
 * Pairs a cached bitmap with the string extras stored with it.
 */
package imagecache

import android.graphics.Bitmap

data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
