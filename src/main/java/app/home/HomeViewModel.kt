package app.home

import app.auth.ErrorHandler
import app.error.ErrorType
import app.model.DpaType
import app.pdf.state.CtaType
import app.pdf.state.PdfViewState
import app.state.BaseViewModel
import androidx.lifecycle.viewModelScope
import eu.sydania.lite.common.core.FileDownloader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Only the full-document reference type shows the go-to-DPA action.
 */
class HomeViewModel(
    private val staticScreenType: DpaType,
    private val fileDownloader: FileDownloader,
    private val errorHandler: ErrorHandler,
    private val homeAnalytics: HomeAnalytics,
    private val sydaniaNavigator: SydaniaNavigator
) : BaseViewModel<PdfViewState>(initialState = PdfViewState(true, null, cta = with(staticScreenType) {
    /**
     * Exhaustive when: a new DpaType value must be mapped here before this compiles.
     */
    when (this) {
        DpaType.DPA_FULL_DOCUMENT_REFERENCE -> CtaType.GoToDpa
        DpaType.DPA_LINK_REFERENCE -> CtaType.None
        DpaType.DPA -> CtaType.None
    }
})) {

    // Repeats the initialState mapping; keep both in step when the CTA rules change.
    private val _state = MutableStateFlow(
        PdfViewState(
            true,
            null,
            cta = when (staticScreenType) {
                DpaType.DPA_FULL_DOCUMENT_REFERENCE -> CtaType.GoToDpa
                DpaType.DPA_LINK_REFERENCE -> CtaType.None
                DpaType.DPA -> CtaType.None
            }
        )
    )

    init {
        viewModelScope.launch {
            errorHandler
                .processOperation(operation = ErrorType.PdfLoadFailed, job = {
                })
                .withOnError {
                }
                .execute()
        }
    }

    override fun buildFlow(): Flow<PdfViewState> {
        // Read-only view, so only this class can change the emitted state.
        return _state.asStateFlow()
    }

    companion object
}
