/*
 * Immutable UI state for the receipt QR screen, holding bitmap, error, loading, language and a
 * dismissal action.
 */
package app.screens

import android.graphics.Bitmap
import app.model.Language
import app.state.SingleShotAction
import app.state.ViewState

data class QrCodeViewState(
    val bitmap: Bitmap? = null,
    val showError: Boolean = false,
    val loading: Boolean = false,
    val language: Language,
    val dismiss: SingleShotAction? = null,
) : ViewState
