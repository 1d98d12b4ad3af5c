package app.tasks

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs delayed tasks on one thread; schedule returns the task's handle, whose cancel() drops it. */
class TaskQueue(private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()) {
    private var pending: ScheduledFuture<*>? = null

    fun schedule(kind: TaskKind, delayMillis: Long, task: Runnable): TaskQueue =
        TaskQueue(executor).also { it.pending = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS) }

    fun cancel() {
        pending?.cancel(false)
    }
}
