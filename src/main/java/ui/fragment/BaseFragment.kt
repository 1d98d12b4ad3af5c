/*
 * Base fragment that, once its view exists, collects the presenter's state flow into a
 * HomeStateCollector bound to this fragment. Subclasses supply presenter() and may pass a layout
 * id.
 */
package ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.session.HomeStateCollector
import app.state.BaseViewModel
import app.state.PresenterView
import app.state.ViewState
import kotlinx.coroutines.launch

abstract class BaseFragment<A, S : ViewState> : Fragment, PresenterView<S> {

    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)

    abstract fun presenter(): BaseViewModel<S>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled on stop, so
            // presenter() is called again on every restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val viewModel = presenter()
                viewModel.stateFlow.collect(HomeStateCollector(this@BaseFragment, 2))
            }
        }
    }

}
