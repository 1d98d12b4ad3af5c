/*
 * Immutable PDF screen state: progress flag, optional file path, call-to-action type.
 */
package app.pdf.state

import app.state.ViewState

data class PdfViewState(
    val showProgress: Boolean,
    val pdfFilePath: String?,
    val ctaType: CtaType,
) : ViewState
