package app.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.compose.content
import factories.FactoryLambda
import app.calculator.ui.CalculatorAction
import model.CalculatorState
import app.state.BaseViewModel
import mvi.UiState
import owners.FragmentLambda
import producers.ProducerLambda
import ui.fragment.BaseFragment
import stores.StoreLambda

class CalculatorFragment : BaseFragment<CalculatorAction, CalculatorState>(0) {

    val viewModel: Lazy<CalculatorViewModel>

    val calculatorLazy: Lazy<Any?>

    init {
        val factoryProducer = FactoryLambda(3)
        val ownerProducer = FragmentLambda(this, 10)
        // Unsynchronized lazy shared by the store and extras producers, so both resolve the same
        // owner instance.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(ownerProducer, 9))
        // The view model is created on the first read of viewModel.value, not here in init.
        viewModel = createViewModelLazy(
            CalculatorViewModel::class,
            StoreLambda(ownerLazy, 6),
            CreationExtrasProvider(ownerLazy),
            factoryProducer
        )
        // Separate lazy with the default synchronized mode. It is built only when first read.
        calculatorLazy = lazy(FactoryLambda(4))
    }

    override fun presenter(): BaseViewModel<CalculatorState> = viewModel.value as CalculatorViewModel

    override fun render(state: CalculatorState) {
        val calculatorState = state as CalculatorState
        val dialogEvent = calculatorState.dialogEvent
        // Either event may be null. Each goes to its handler with kind 0, which opens the matching
        // dialog.
        dialogEvent?.consume(DialogCallback(this, 0))
        val inputEvent = calculatorState.inputEvent
        inputEvent?.consume(ScanCodeHandler(this, 0))
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        group: ViewGroup?,
        bundle: android.os.Bundle?
    ): View {
        // The view is built with Compose, so inflater, group and bundle are not used.
        return content(
            composableLambdaInstance(
                218846412,
                true,
                CalculatorContent(
                    this,
                    0
                )
            )
        )
    }
}
