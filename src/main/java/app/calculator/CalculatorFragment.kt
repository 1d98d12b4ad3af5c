/*
 * Shows the calculator as a Compose screen inside a fragment, backed by a view model kept in the
 * fragment's own ViewModelStore. The view model and the currency formatter are both lazies, and
 * onCreateView reads them when it builds CalculatorScreen inside the app theme. presenter gives
 * the base fragment that same view model instance. render ignores everything in the state except
 * the one-shot dialog event.
 */
package app.calculator

import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bootstrap.MainActivityAction
import app.calculator.ui.CalculatorAction
import app.calculator.ui.CalculatorScreen
import app.calculator.ui.CalculatorViewState
import app.lambda.LambdaSwitch
import app.receipt2.AppTheme
import app.state.BaseViewModel
import app.util2.getFragmentAppContainer
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.CurrencyFormatter
import java.text.DecimalFormatSymbols
import ui.fragment.BaseFragment

class CalculatorFragment : BaseFragment<CalculatorAction, CalculatorViewState>(0) {

    /**
     * Created through the factory below on first access and then kept in the fragment's store, so
     * every later read returns the same instance.
     */
    val viewModel: Lazy<CalculatorViewModel>

    val calculatorLazy: Lazy<Any?>

    init {
        // The container builds the view model (LambdaSwitch 8) from the application in the extras.
        val factoryProducer = { viewModelFactory { addInitializer(CalculatorViewModel::class) { LambdaSwitch(8)(this) as CalculatorViewModel } } }
        // The owner is the fragment itself, and both the store lookup and CreationExtrasProvider
        // read this one lazy.
        val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        viewModel = createViewModelLazy(
            CalculatorViewModel::class,
            { ownerLazy.value.viewModelStore },
            CreationExtrasProvider(ownerLazy),
            factoryProducer
        )
        // Read from the app container on first use and then cached; it is cast to
        // CurrencyFormatter where it is used.
        calculatorLazy = lazy { getFragmentAppContainer().currencyFormatter }
    }

    override fun presenter(): BaseViewModel<CalculatorViewState> = viewModel.value as CalculatorViewModel

    override fun render(state: CalculatorViewState) {
        val calculatorState = state as CalculatorViewState
        // A CTA press in WTA payment mode shows the activity's WTA dialog once.
        calculatorState.showDorvaTiaDialog?.runOnce { MainActivityAction(requireActivity() as MainActivity, 16)() }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        group: ViewGroup?,
        bundle: android.os.Bundle?
    ): View {
        return content {
            AppTheme.applyTheme(false) {
                CalculatorScreen(
                    viewModel = viewModel.value,
                    decimalFormatSymbols = DecimalFormatSymbols.getInstance(),
                    currencyFormatter = calculatorLazy.value as CurrencyFormatter
                )
            }
        }
    }
}
