package app.report.work

import app.handlers.HandleDisposer
import io.ktor.client.HttpClient
import http.support.PipelineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

// Runs the rest of the pipeline under a supervisor job that is linked to the client's job.
internal fun supervisedJobRunner(client: HttpClient): suspend PipelineContext.(Any) -> Unit = {
    val job = SupervisorJob(context.job)
    val clientJob = client.coroutineContext[Job]!!
    val handle = clientJob.invokeOnCompletion(AppLifecycleProvider(job, 1))
    job.invokeOnCompletion(HandleDisposer(handle, 1))
    try {
        context.job = job
        proceed()
    } catch (e: Throwable) {
        // Fail the job with the cause before rethrowing it.
        job.completeExceptionally(e)
        throw e
    } finally {
        // Runs on both paths; after completeExceptionally this call has no effect.
        job.complete()
    }
}
