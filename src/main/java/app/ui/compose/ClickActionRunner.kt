/*
 * Wraps one of two click actions in a no-argument callback, chosen by which constructor built it.
 * The first constructor stores Compose states for a text field and a percent flag. On invoke it
 * hands their current values to onConfirm, then calls onDone. The second constructor stores a
 * screen, a uri and a request state, and on invoke launches a ProcessUriTask on the handler's
 * scope with onSuccess passed along. Fields the chosen mode does not use are null, and invoke's
 * non-null assertions rely on the matching constructor having set them.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.launch
import app.deeplink.DeeplinkHandler2 as UriRequestScreen
import app.deeplink.ProcessUriTask
import app.model.DeeplinkLastResult as RequestState
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 confirms the entered value, mode 1 processes a uri in the background.
 */
class ClickActionRunner : Function0<Unit> {
    /**
     * Selects the branch in invoke: 0 takes the confirm path and any other value takes the uri
     * path.
     */
    private val mode: Int
    private val onConfirm: ((String, Boolean) -> Unit)?
    private val screen: UriRequestScreen?
    private val onDone: () -> Unit
    private val textFieldValue: MutableState<TextFieldValue>?
    private val isPercent: MutableState<Boolean>?
    private val uri: Uri?
    private val requestState: RequestState?

    constructor(
        onConfirm: (String, Boolean) -> Unit,
        onDone: () -> Unit,
        textFieldValue: MutableState<TextFieldValue>,
        isPercent: MutableState<Boolean>
    ) {
        mode = 0
        this.onConfirm = onConfirm
        screen = null
        this.onDone = onDone
        this.textFieldValue = textFieldValue
        this.isPercent = isPercent
        uri = null
        requestState = null
    }

    constructor(
        screen: UriRequestScreen,
        uri: Uri,
        requestState: RequestState,
        onSuccess: () -> Unit
    ) {
        mode = 1
        onConfirm = null
        this.screen = screen
        onDone = onSuccess
        textFieldValue = null
        isPercent = null
        this.uri = uri
        this.requestState = requestState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // The states are read when the click happens, not when the runner is built, so the
                // latest typed text and toggle value are passed, and onDone runs only after
                // onConfirm returns.
                onConfirm!!(textFieldValue!!.value.text, isPercent!!.value)
                onDone()
            }
            else -> {
                val handler = screen!!.handler
                // The task gets the uri still encoded, so escaped characters in its values stay
                // part of them.
                val requestData = requestState!!.deeplinkLastResultRequestData
                (handler.scope as CoroutineScope).launch(block = ProcessUriTask(handler, uri!!, requestData, onDone, null))
            }
        }
    }
}
