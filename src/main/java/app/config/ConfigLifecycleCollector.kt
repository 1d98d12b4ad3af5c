/*
 * Drives periodic remote-config refreshes from app lifecycle states. Foreground starts one loop in
 * the manager's scope, kept in manager.fetchJob, that waits out the rest of the fetch interval,
 * fetches, then fetches again after each full interval. Background cancels that job and clears the
 * field.
 */
package app.config

import app.model.AppLifecycleState
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

class ConfigLifecycleCollector(
    private val manager: RemoteConfigManager,
) : FlowCollector<AppLifecycleState> {
    override suspend fun emit(value: AppLifecycleState) {
        when (value) {
            AppLifecycleState.OnForeground -> {
                // A loop that is still running is left alone, so repeated foreground events never
                // start a second fetcher.
                if (manager.fetchJob?.isActive != true) {
                    manager.fetchJob = manager.scope.launch {
                        val timeTakenSinceLastFetch = Clock.System.now().toEpochMilliseconds() - manager.lastFetchTimeMillis
                        // Wait only for the part of the interval that has not yet passed since the last fetch
                        val nextFetchIn = manager.buildConfig(manager.configSource).configFetchIntervalMinutes.minutes.inWholeMilliseconds - timeTakenSinceLastFetch
                        // Example: with a 30 minute interval and the last fetch 10 minutes ago,
                        // the wait is 20 minutes. If the last fetch is older than the interval,
                        // the value is negative and delay returns at once.
                        delay(nextFetchIn)
                        if (isActive) {
                            manager.fetchConfig()
                        } else {
                            return@launch
                        }
                        while (true) {
                            // The interval is re-read from the store each cycle, so a newly
                            // fetched interval applies to the next wait.
                            delay(manager.buildConfig(manager.configSource).configFetchIntervalMinutes.minutes.inWholeMilliseconds)
                            if (isActive) {
                                manager.fetchConfig()
                            } else {
                                return@launch
                            }
                        }
                    }
                }
            }

            AppLifecycleState.OnBackground -> {
                manager.fetchJob?.cancel()
                manager.fetchJob = null
            }
        }
    }
}
