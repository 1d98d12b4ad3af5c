package app.cache

import kotlinx.coroutines.sync.Semaphore

/**
 * Holds a [semaphore] created with the given number of permits, together with [maxPermits].
 *
 * Equality and hash code depend only on the class, so two [ConcurrencyLimit] instances are
 * interchangeable.
 */
class ConcurrencyLimit(permits: Int, val maxPermits: Int) {

    val semaphore = Semaphore(permits)

    /**
     * equals check. Only compares the class.
     */
    override fun equals(other: Any?): Boolean {
        // Permit counts and semaphore state are ignored, so any two instances collide as hash keys
        // and replace each other.
        return other is ConcurrencyLimit
    }

    override fun hashCode(): Int {
        // Anything is valid so long as it's consistent.
        return ConcurrencyLimit::class.java.hashCode()
    }

}
