/*
 * Shows a PDF whose type comes from the PdfKey on the navigation stack. The key's type seeds a
 * HomeViewModel, and render draws each PdfViewState by toggling progress, the call-to-action
 * button and the PDF view. A button click maps the type to a cache category and passes it back to
 * the view model.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.model.DpaType
import app.model.CacheCategory as UpdateState
import app.pdf.state.CtaType
import kotlin.Any as PdfPresenter
import app.util2.getAppContainer
import app.pdf.state.PdfViewState
import app.util2.getStackArguments
import app.util2.setProgressVisible
import eu.sydania.lite.R
import ui.fragment.BaseFragment
import util.viewBinding
import java.io.File

class PdfFragment : BaseFragment<PdfPresenter, PdfViewState>(R.layout.fragment_pdf) {
    internal val binding by viewBinding(PdfBindingFunction)
    /**
     * Lazy, so the stack arguments are read on first use, which both the view model factory and
     * the click handler rely on.
     */
    private val state by lazy { getStackArguments() as PdfKey }
    internal val viewModel by viewModels<HomeViewModel>(factoryProducer = {
        val staticScreenType = state.type
        val builder = InitializerViewModelFactoryBuilder()
        val container = requireActivity().getAppContainer()
        builder.addInitializer(HomeViewModel::class) { HomeViewModel(staticScreenType, container.locationProvider, container.notificationSyncService, container.eventEmitter, container.appState) }
        builder.build()
    })

    override fun presenter() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pdfCta.setOnClickListener { goToDpa() }
    }

    override fun render(state: PdfViewState) {
        setProgressVisible(state.showProgress)
        // The button shows only for the GoToDpa call to action; every other type hides it without
        // keeping its space.
        binding.pdfCta.visibility = if (state.ctaType == CtaType.GoToDpa) View.VISIBLE else View.GONE
        val filePath = state.pdfFilePath
        // A null path leaves whatever the PDF view already shows untouched.
        if (filePath != null) {
            binding.pdfView.fromFile(File(filePath)).show()
        }
    }

    private fun goToDpa() {
        val managePdf = when (state.type) {
            DpaType.TermsOfService -> UpdateState.TermsOfService
            DpaType.PrivacyPolicy -> UpdateState.PrivacyPolicy
            DpaType.Dpa -> UpdateState.Dpa
        }
        viewModel.managePdf(managePdf)
    }
}
