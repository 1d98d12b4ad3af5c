package app.network

import java.io.Closeable
import kotlinx.coroutines.Job

/**
 * Waits for the job in the receiver's context, then evicts the connections of every cached client,
 * shuts down their executors and closes the dispatcher, also when the wait fails.
 */
suspend fun ClientShutdown.terminate() {
    try {
        // Throws if the context holds no Job; the finally block still releases clients.
        val job = jobContext[Job]!!
        job.join()
    } finally {
        val localClients = clients.values
        for (client in localClients) {
            client.connectionPool.evictAll()
            client.dispatcher.executorService.shutdown()
        }
        // Throws ClassCastException if the value is not Closeable.
        val disp = dispatcher.value
        (disp as Closeable).close()
    }
}
