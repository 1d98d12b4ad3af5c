/*
 * Runs one device-configuration check. It sets loading, records a start event, waits one second,
 * then asks homeApi whether the business is coupled correctly. A correct coupling calls logout();
 * otherwise the result is logged and the state becomes ConnectedState with loading cleared.
 */
package app.checkdevice

import analytics.trackEvent
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun CheckDeviceViewModel.CheckDeviceConfigCoroutine() {
  mutableState.update {
    it.copy(loading = true)
  }
  homeAnalytics.analytics.trackEvent("check_device_started")
  try {
    delay(1.seconds)
    val checkDeviceResult = homeApi.checkConfiguration(userDetailsStore.getUserDetails().businessId)
    if (checkDeviceResult.isCoupledCorrectly) {
      logout()
    } else {
      homeAnalytics.logCheckDeviceResult(null, false)
      mutableState.update {
        it.copy(checkState = ConnectedState, loading = false)
      }
    }
  } catch (e: Exception) {
    // Cancellation is rethrown so that a cancelled check stops rather than being logged and turned
    // into PendingState.
    if (e is CancellationException) throw e
    homeAnalytics.logCheckDeviceResult(e.message, false)
    e.printStackTrace()
    mutableState.update {
      it.copy(checkState = PendingState, loading = false)
    }
  }
}
