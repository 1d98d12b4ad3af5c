/*
 * Starts the time-zone check on the checker's own scope at most once per checker, and later runs
 * only log that it already started.
 */
package app.bootstrap

import logging.Logger2
import kotlinx.coroutines.launch

class RootKeyLaunchJob(private val repository: HomeViewModel) {
    suspend fun run() {
        Logger2.log(null, 3, "Start root key launch job", null as Throwable?)
        val timeZoneChecker = repository.timeZoneChecker
        if (timeZoneChecker.checkJob != null) {
            Logger2.log(null, 3, "TimeZone check already started", null as Throwable?)
        } else {
            val job = timeZoneChecker.scope.launch { timeZoneChecker.checkTimeZone() }
            job.invokeOnCompletion { }
            // Storing the job marks the check as started, so every later run takes the logging
            // branch, even after the job has completed.
            timeZoneChecker.checkJob = job
        }
    }
}
