/*
 * Bundles a remaining-time ratio, LED status, message and sound event; playSound may be null when
 * no sound event is given.
 */
package app.model

import app.state.ViewStateEvent

data class Reading(
    val timeLeftRatio: Float,
    val ledStatus: UiStep,
    val message: UiEvent,
    val playSound: ViewStateEvent?
) : RemoteRecord() {
    override fun toString(): String {
        return "Reading(timeLeftRatio=$timeLeftRatio, ledStatus=$ledStatus, message=$message, playSound=$playSound)"
    }
}
