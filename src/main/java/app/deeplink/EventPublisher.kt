/*
 * Emits AddTipViewModel.instance as an event on the handler's mutableEvents.
 */
package app.deeplink

class EventPublisher(private val viewModel: DeeplinkHandler2) {
    suspend fun run() {
        viewModel.mutableEvents.emit(AddTipViewModel.instance)
    }

}
