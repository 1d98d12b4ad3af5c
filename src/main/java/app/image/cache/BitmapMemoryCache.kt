package app.image.cache

import android.graphics.Bitmap
import cache.BitmapCache
import imagecache.CacheKey
import imagecache.CacheValue
import java.lang.ref.WeakReference

/** A memory cache of decoded bitmaps by request key. */
interface BitmapMemoryCache {
    fun get(key: CacheKey): CacheValue?

    fun set(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?)

    fun trimMemory(level: Int)
}

/** Bitmaps held weakly, so that the garbage collector may take them; [size] is their byte count. */
class WeakBitmapCache : BitmapCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val extras: Map<*, *>?, val size: Int)

    private val entries = HashMap<CacheKey, Entry>()

    fun put(key: CacheKey, bitmap: Bitmap, map: Map<*, *>?, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), map, size)
    }

    @Suppress("UNCHECKED_CAST")
    override fun lookup(key: CacheKey): CacheValue? {
        val entry = entries[key] ?: return null
        return entry.bitmap.get()?.let { CacheValue(it, (entry.extras ?: emptyMap<String, String>()) as Map<String, String>) }
    }

    /** Drops the entries whose bitmaps were collected. */
    override fun trim(level: Int) {
        entries.values.removeAll { it.bitmap.get() == null }
    }

    override fun store(key: CacheKey, bitmap: Bitmap, map: Map<*, *>, size: Int) = put(key, bitmap, map, size)
}
