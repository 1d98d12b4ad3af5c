package imagecache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.util.ImageUtils

/**
 * Picks the memory-cache fraction once at construction, plus two feature flags that are always on.
 */
class MemoryCacheSizePolicy(context: Context) {
    // Share of memory for the cache: smaller on low-RAM devices, default if the check fails.
    val sizeFraction: Double = run {
        ImageUtils.SUPPORTED_CONFIGS
        // Any failure, including a missing ActivityManager, falls back to the default 0.2 instead
        // of failing construction.
        try {
            val activityManager = requireNotNull(ContextCompat.getSystemService(context, ActivityManager::class.java))
            if (activityManager.isLowRamDevice) 0.15 else 0.2
        } catch (e: Exception) {
            0.2
        }
    }

    val bitmapsEnabled: Boolean = true

    val weakRefsEnabled: Boolean = true
}
