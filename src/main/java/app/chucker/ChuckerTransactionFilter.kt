/*
 * One class implements several small callback interfaces, and get picks its result by kind. get
 * returns an event string for kind 14 and a DefaultEntry otherwise. log passes every message to
 * the app log, and then always succeeds with true. apply reports whether a transaction's formatted
 * path differs between its two formatting modes, giving false for null. The bitmap cache methods
 * store nothing and find nothing. The visibility suppression lets the code use Chucker's internal
 * transaction entity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chucker

import android.graphics.Bitmap
import androidx.arch.core.util.Function
import logging.Logger2 as AppLog
import cache.BitmapCache
import imagecache.CacheValue as CacheEntry
import imagecache.CacheKey
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import defaults.DefaultEntry
import inject.InstanceProvider
import io.ktor.client.plugins.logging.Logger as MessageLogger

class ChuckerTransactionFilter(private val kind: Int) :
    SuccessContinuation<Void, Boolean>,
    MessageLogger,
    Function<Any?, Any>,
    InstanceProvider, BitmapCache {

    override fun get(): Any = when (kind) {
        14 -> "com.google.android.datatransport.events"
        else -> DefaultEntry(0)
    }

    override fun log(s: String) {
        when (kind) {
            else -> AppLog.log(s)
        }
    }

    override fun apply(o: Any?): Any {
        val transaction = o as HttpTransaction?
        return transaction != null &&
            transaction.getFormattedPath(true) != transaction.getFormattedPath(false)
    }

    override fun lookup(key: CacheKey): CacheEntry? = null

    override fun trim(level: Int) {}

    override fun store(key: CacheKey, bitmap: Bitmap, map: Map<*, *>, size: Int) {}

    override fun then(o: Void?): Task<Boolean> = Tasks.forResult(true)

    companion object {
        @JvmField
        var instance: ChuckerTransactionFilter? = null
    }

}
