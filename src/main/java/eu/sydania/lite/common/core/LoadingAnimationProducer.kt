/*
 * After 250 ms, sets the shared state's ledStatus to Four and sends it. After another 750 ms, it
 * sets ledStatus to Zero and sends it. trySend never suspends, and it drops a value the channel
 * cannot take.
 */
package eu.sydania.lite.common.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import app.model.Reading
import app.model.UiStep
import kotlin.jvm.internal.Ref

suspend fun ProducerScope<Reading>.LoadingAnimationProducer(
    state: Ref.ObjectRef<Reading>
) {
    delay(250L)

    state.element = state.element.copy(ledStatus = UiStep.Four)
    trySend(state.element)

    delay(750L)

    state.element = state.element.copy(ledStatus = UiStep.Zero)
    trySend(state.element)
}
