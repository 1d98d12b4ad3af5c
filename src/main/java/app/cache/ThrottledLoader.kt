/*
 * Throttles loads: load suspends until the semaphore grants a permit, then runs the blocking load
 * interruptibly so that cancelling the coroutine interrupts it.
 */
package app.cache

import keys.CacheKey
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

/**
 * Runs the load interruptibly while holding a permit of [semaphore].
 */
class ThrottledLoader(
    val source: DiskCacheBase,
    val key: CacheKey,
    val semaphore: Semaphore,
    val maxAttempts: Int
) {

    suspend fun load(): DrawableResult {
        semaphore.acquire()
        return try {
            runInterruptible {
                loadInterruptibly()
            }
        } finally {
            // Released in finally so that failures and cancellation still return the permit.
            semaphore.release()
        }
    }

}
