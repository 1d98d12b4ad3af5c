/*
 * Shows the checkout screen as Compose content inside a fragment. The view model is created lazily
 * from the factory that SerializerProvider2(10) returns. The same instance serves the base class
 * as presenter and CheckoutScreen as its view model. render leaves the state unused; only the
 * Compose content draws the screen.
 */
package checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import app.realtime.SerializerProvider2
import app.state.BaseViewModel
import checkout2.CheckoutAction
import checkout2.CheckoutViewState
import checkout3.CheckoutScreen
import eu.sydania.lite.common.core.LocaleConfig
import ui.fragment.BaseFragment
import java.util.Locale

/** Hosts the checkout screen; its view model comes from the app's checkout factory. */
class CheckoutFragment : BaseFragment<CheckoutAction, CheckoutViewState>() {
    private val viewModel: CheckoutViewModel by viewModels { SerializerProvider2(10)() as ViewModelProvider.Factory }

    override fun presenter(): BaseViewModel<CheckoutViewState> = viewModel

    override fun render(state: CheckoutViewState) {
    }

    /**
     * The locale is the configuration's first one; if that entry is null, the JVM default is used
     * instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content { CheckoutScreen(viewModel, viewModel.currencyFormatter, LocaleConfig(resources.configuration.locales[0] ?: Locale.getDefault())) }
}
