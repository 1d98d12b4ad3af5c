/*
 * Packs two callbacks into one function type, storing each constructor's arguments in generic
 * slots and using kind to pick the behaviour. The text-check constructor fills kind 0 with the
 * expected text, callbacks and states, and the sheet constructor fills kind 1 with scope, sheet
 * state, parent, view and a Boolean state. invoke casts each slot back to what its kind stored.
 */
package app.login2

import android.view.ViewGroup
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import app.ui.compose.hideSheet
import androidx.compose.material3.ExperimentalMaterial3Api

// Kind 0 compares the entered text with the expected one; kind 1 forwards to the sheet helper.
@OptIn(ExperimentalMaterial3Api::class)
internal class ConfirmActionHandler private constructor(
    private val kind: Int,
    private val subject: Any? = null,
    private val callback: (() -> Unit)? = null,
    private val primary: Any? = null,
    private val secondary: Any? = null,
    private val state: MutableState<TextFieldValue>? = null,
    private val target: Any? = null,
) : () -> Unit {

    /**
     * The argument order maps onMatch to callback, onConfirmed to primary and onMismatch to
     * secondary, which is the order invoke relies on.
     */
    constructor(
        expectedText: String?,
        onMatch: () -> Unit,
        onConfirmed: () -> Unit,
        onMismatch: () -> Unit,
        textState: MutableState<TextFieldValue>,
        errorState: MutableState<Boolean>,
    ) : this(0, expectedText, onMatch, onConfirmed, onMismatch, textState, errorState)

    constructor(
        scope: CoroutineScope,
        sheetState: SheetState,
        parent: ViewGroup,
        composeView: ComposeView,
        textState: MutableState<Boolean>,
    ) : this(1, scope, null, sheetState, parent, textState as MutableState<TextFieldValue>, composeView)

    override fun invoke() {
        when (kind) {
            0 -> {
                val entered = state!!.value.text
                // For example, if the expected text is "1234", entering "1234" runs onMatch and
                // then onConfirmed, while entering "12" sets the error flag and runs onMismatch. A
                // null expected text never matches, because the entered text is never null.
                if (subject as String? == entered) {
                    callback!!.invoke()
                    (primary as () -> Unit)()
                } else {
                    (target as MutableState<Boolean>).value = true
                    (secondary as () -> Unit)()
                }
            }
            else -> {
                // Kind 1 stores no callback, so an empty lambda is passed instead.
                hideSheet(
                    subject as CoroutineScope,
                    primary as SheetState,
                    secondary as ViewGroup,
                    target as ComposeView,
                    callback ?: {},
                    state!! as MutableState<Boolean>,
                )
            }
        }
    }
}
