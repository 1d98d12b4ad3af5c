package payment

import app.datastore.SetPaymentModeTransform
import app.datastore.SetPowerSaverEnabledTransform
import app.model.PaymentMode2

/**
 * Works from one snapshot of the edited state. DorvaTia stores power saver as false and connects
 * the socket; any other mode stores the user's choice and disconnects. Analytics records the
 * stored value, then the app navigates to the start destination.
 */
internal suspend fun PaymentModeViewModel.savePaymentMode() {
    val paymentMode = paymentModeState.value.paymentMode
    appSettingsStore.dataStore.updateData(SetPaymentModeTransform(paymentMode))
    val powerSaverEnabled = if (paymentMode != PaymentMode2.DorvaTia) {
        val powerSaverEnabled = paymentModeState.value.powerSaverEnabled
        appSettingsStore.dataStore.updateData(SetPowerSaverEnabledTransform(powerSaverEnabled))
        dorvaTiaManager.disconnect("")
        powerSaverEnabled
    } else {
        appSettingsStore.dataStore.updateData(SetPowerSaverEnabledTransform(false))
        dorvaTiaManager.connectSocket()
        false
    }
    homeAnalytics.tracker.track(
        "payment_mode_save_clicked",
        PaymentModeViewModel.EVENT_PARAM_POWER_SAVER_ENABLED to powerSaverEnabled.toString()
    )

    val home = rootKeyResolver.resolveStartDestination(null)
    sydaniaNavigator.handleRequest(home)
}
