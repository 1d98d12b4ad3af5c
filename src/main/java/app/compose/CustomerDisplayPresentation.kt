/*
 * Shows the display state on a given Android display as a Presentation dialog, rendered with
 * Compose. onCreate first gives the window's decor view the host's lifecycle, view-model store and
 * saved-state owners, and only then sets a ComposeView as content, because ComposeView looks these
 * owners up in the view tree when it attaches. The composition collects displayState and
 * recomposes the screen on each new value.
 */
package app.compose

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.receipt2.AppTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * The lifecycleOwner is borrowed from the host and is not owned here. displayState is the only
 * input to what the screen shows.
 */
class CustomerDisplayPresentation(
    context: Context,
    display: Display?,
    private val lifecycleOwner: LifecycleOwner,
    val displayState: StateFlow<BaseStateHolder?>,
) : Presentation(context, display) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView. Otherwise the ComposeView would attach without a
        // lifecycle owner in its view tree.
        window?.decorView?.let { decorView ->
            decorView.setViewTreeLifecycleOwner(lifecycleOwner)
            // The safe casts give null when the owner does not also implement these interfaces,
            // and that tree owner is then left unset.
            decorView.setViewTreeViewModelStoreOwner(lifecycleOwner as? ViewModelStoreOwner)
            decorView.setViewTreeSavedStateRegistryOwner(lifecycleOwner as? SavedStateRegistryOwner)
        }

        val composeView = ComposeView(context)
        // Disposes the composition when the view detaches from the window, so it does not outlive
        // the dialog's window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.setContent {
            // collectAsState starts from the flow's current value and triggers recomposition on
            // every emission.
            val state by displayState.collectAsState()
            AppTheme.applyTheme(false) { CustomerDisplayScreen(state as BaseStateHolder) }
        }

        setContentView(composeView)
    }
}
