/*
 * Turns raw input into InputTextChanged events. It waits for 150 ms of silence and skips text
 * equal to the last emitted value. collectLatest cancels a running handler when newer text
 * arrives.
 */
package app.addtip

import eu.sydania.lite.common.core.LocaleConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun debouncedInputCoroutine(
    inputFlow: MutableSharedFlow<String>,
    onDebounced: (AddTipEvent) -> Unit,
    decimalFormatProvider: LocaleConfig,
) {
    inputFlow
        .debounce(150L)
        .distinctUntilChanged()
        .collectLatest {
            onDebounced(InputTextChanged(it, decimalFormatProvider))
        }
}
