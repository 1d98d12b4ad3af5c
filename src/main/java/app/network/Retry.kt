package app.network

import kotlinx.coroutines.delay

/** Every attempt failed; [error] is the last attempt's error. */
class RetryException(val error: Throwable) : Exception(error)

/**
 * Runs [block] until it succeeds, at most [maxAttempts] times with [delayMillis] between attempts;
 * [onError] gets each failed attempt's number (from 1) and error. Returns the result with the
 * number of the attempt that gave it.
 */
suspend fun <T> retry(
    onError: (Int, Throwable) -> Unit,
    block: suspend () -> T,
    maxAttempts: Int = 3,
    delayMillis: Long = 1000L,
): Pair<T, Int> {
    var attempt = 1
    while (true) {
        try {
            return block() to attempt
        } catch (e: Exception) {
            onError(attempt, e)
            if (attempt >= maxAttempts) throw RetryException(e)
        }
        attempt++
        delay(delayMillis)
    }
}
