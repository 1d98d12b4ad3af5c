/*
 * Fragment that hosts the processor selection screen in Compose. Its view model is created lazily
 * through the factory from FactoryProvider(4) and scoped to this fragment, so it survives
 * configuration changes. onCreateView returns a Compose view whose content is built by
 * ProcessorRootLambda with this fragment.
 */
package app.payment.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import app.dialog.FactoryProvider
import androidx.lifecycle.ViewModelProvider
import ui.fragment.BaseFragment

class SelectProcessorFragment : BaseFragment<SelectProcessorAction, SelectProcessorViewState>(0) {
    private val viewModel: SelectProcessorViewModel by viewModels(factoryProducer = { FactoryProvider(4).invoke() as ViewModelProvider.Factory })

    override fun presenter(): SelectProcessorViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            ProcessorRootLambda(this@SelectProcessorFragment, 0).invoke(currentComposer, 0)
        }
    }

    override fun render(state: SelectProcessorViewState) {

    }
}
