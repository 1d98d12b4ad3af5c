/*
 * Waits 50 milliseconds, then asks the requester to bring its target into view.
 */
package checkout3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun BringIntoViewCoroutine(
    proceedRequester: BringIntoViewRequester,
) {
    delay(50)
    proceedRequester.bringIntoView()

}
