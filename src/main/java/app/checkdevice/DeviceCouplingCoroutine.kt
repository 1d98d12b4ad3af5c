/*
 * Starts coupling this device to the business. It sets loading, waits one second, records a start
 * event, and sends the business id and device id to homeApi. On success it waits one minute before
 * clearing loading and leaves checkState unchanged; a failure logs the message and sets
 * PendingState.
 */
package app.checkdevice

import logging.Logger2
import analytics.trackEvent
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun CheckDeviceViewModel.DeviceCouplingCoroutine() {
  mutableState.update {
    it.copy(loading = true)
  }
  try {
    delay(1.seconds)
    homeAnalytics.analytics.trackEvent("device_coupling_started")
    homeApi.coupleMerchant(userDetailsStore.getUserDetails().businessId, deviceInfoProvider.awaitDeviceInfo().id)
    Logger2.log(message = "coupling started...")
    delay(1.minutes)
    mutableState.update {
      it.copy(loading = false)
    }
  } catch (e: Exception) {
    // Because cancellation is rethrown, a coupling cancelled even mid-wait skips the failure
    // branch and leaves loading as it was set.
    if (e is CancellationException) throw e
    Logger2.log(message = "coupleMerchantToPaxTerminal failed: e: ${e.message}")
    e.printStackTrace()
    mutableState.update {
      it.copy(checkState = PendingState, loading = false)
    }
  }
}
