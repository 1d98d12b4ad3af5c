package app.image.cache

import android.graphics.Bitmap
import imagecache.CacheKey
import java.lang.ref.WeakReference

/** A memory cache of decoded bitmaps by request key. */
interface BitmapMemoryCache {
    fun get(key: CacheKey): CachedBitmap?

    fun set(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?)

    fun trimMemory(level: Int)
}

/** A cached bitmap with the extras it was stored with. */
class CachedBitmap(val bitmap: Bitmap, val extras: Map<*, *>?)

/** Bitmaps held weakly, so that the garbage collector may take them; [size] is their byte count. */
class WeakBitmapCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<*, *>?, val size: Int)

    private val entries = HashMap<CacheKey, Entry>()

    fun put(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), map, size)
    }

    fun get(key: CacheKey): CachedBitmap? {
        val entry = entries[key] ?: return null
        return entry.bitmap.get()?.let { CachedBitmap(it, entry.extras) }
    }
}
