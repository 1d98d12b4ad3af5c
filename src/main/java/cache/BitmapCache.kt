package cache

import android.graphics.Bitmap
import imagecache.CacheKey
import imagecache.CacheValue

/** A second-level bitmap cache: looked up by key, trimmed on memory pressure, stored with a byte size. */
interface BitmapCache {
    fun lookup(key: CacheKey): CacheValue?

    fun trim(level: Int)

    fun store(key: CacheKey, bitmap: Bitmap, map: Map<*, *>, size: Int)
}
