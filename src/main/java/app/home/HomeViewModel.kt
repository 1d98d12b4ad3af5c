/*
 * Holds the state of a screen for one DpaType document and starts loading that document as soon as
 * it is created. The first PdfViewState (true, null, a CTA chosen from the document type) is built
 * twice: once for the base class and once in _state. buildFlow exposes _state read-only, and
 * mutableState hands the same flow to the loader to write. The init block runs loadPdfUrlJob
 * through errorHandler, tagged PdfLoadFailed, and managePdf launches a DpaToastShower built on the
 * navigator.
 */
package app.home

import app.logging.ErrorLogger as ErrorHandler
import app.flow.ConnectionOptions as ErrorType
import app.model.DpaType
import app.pdf.state.CtaType
import app.pdf.state.PdfViewState
import app.state.BaseViewModel
import androidx.lifecycle.viewModelScope
import eu.sydania.lite.common.core.ResourceCache as FileDownloader
import app.flow.actions.DpaToastShower
import app.model.CacheCategory as UpdateState
import app.receipt2.AnalyticsLogger as HomeAnalytics
import app.remoteconfig.RemoteConfigManager as SydaniaNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    private val staticScreenType: DpaType,
    internal val fileDownloader: FileDownloader,
    private val errorHandler: ErrorHandler,
    private val homeAnalytics: HomeAnalytics,
    private val sydaniaNavigator: SydaniaNavigator
) : BaseViewModel<PdfViewState>(initialState = PdfViewState(true, null, ctaType = with(staticScreenType) {
    /**
     * Only TermsOfService gets CtaType.GoToDpa; a PrivacyPolicy or Dpa screen starts with
     * CtaType.None.
     */
    when (this) {
        DpaType.TermsOfService -> CtaType.GoToDpa
        DpaType.PrivacyPolicy -> CtaType.None
        DpaType.Dpa -> CtaType.None
    }
})) {

    // Repeats the mapping given to the base class, so both copies must change together or the base
    // initial state and the buildFlow output would disagree.
    private val _state = MutableStateFlow(
        PdfViewState(
            true,
            null,
            ctaType = when (staticScreenType) {
                DpaType.TermsOfService -> CtaType.GoToDpa
                DpaType.PrivacyPolicy -> CtaType.None
                DpaType.Dpa -> CtaType.None
            }
        )
    )

    init {
        // Runs in viewModelScope, so the load is cancelled when this view model is cleared.
        viewModelScope.launch {
            errorHandler
                .handle(ErrorType.PdfLoadFailed, {
                    loadPdfUrlJob(this@HomeViewModel)
                })
                .withOnError {
                }
                .execute()
        }
    }

    override fun buildFlow(): Flow<PdfViewState> {
        return _state.asStateFlow()
    }

    /** The document this screen shows. */
    val screenType: DpaType get() = staticScreenType

    /** The document, the analytics and the navigator under the names the CTA click reads. */
    internal val screen: DpaType get() = staticScreenType
    internal val analytics: HomeAnalytics get() = homeAnalytics
    internal val navigator: SydaniaNavigator get() = sydaniaNavigator

    /** The state the document loader writes. */
    internal val mutableState: MutableStateFlow<PdfViewState> get() = _state

    /** The button under a document that refers to the DPA: opens the DPA. */
    fun managePdf(from: UpdateState) {
        viewModelScope.launch { DpaToastShower(sydaniaNavigator)() }
    }

    companion object
}
