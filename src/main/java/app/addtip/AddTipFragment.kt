/*
 * Hosts the add-tip screen in a ComposeView and offers a language menu while the fragment is
 * resumed. The AddTipKey is read lazily from stack arguments. The view model factory reads
 * key.value for its cents, so the key must be resolvable when viewModel is first touched. Menu
 * choices become LanguageSelected actions on the view model. The screen itself gets the view model
 * directly through AddTipScreen.
 */
package app.addtip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.model.Language
import eu.sydania.lite.R
import app.receipt2.AppTheme
import ui.fragment.BaseFragment

internal class AddTipFragment :
    BaseFragment<AddTipEvent, AddTipViewState>(),
    MenuProvider {
    // Navigation key of this screen, carrying the tip amount
    @Suppress("UNCHECKED_CAST")
    internal val key: Lazy<AddTipKey> = lazy(ViewModelInitializer(0, this) as () -> AddTipKey)

    /**
     * The view model is scoped to this fragment's own viewModelStore. Creation extras come from
     * DefaultCreationExtrasProvider, and the factory comes from ViewModelInitializer kind 1.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: AddTipViewModel by run {
        // NONE skips synchronisation; the owner is always this fragment, so the lazy only defers
        // the reference.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            AddTipViewModel::class,
            { ownerLazy.value.viewModelStore },
            DefaultCreationExtrasProvider(ownerLazy),
            ViewModelInitializer(1, this) as () -> ViewModelProvider.Factory
        )
    }
    override fun presenter() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the menu shows only while the view is RESUMED.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, so a recreated view does
            // not keep the old composition alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme.applyTheme(false) {
                    AddTipScreen(viewModel)
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The provider is removed explicitly as well; this matches the add in onCreateView.
        requireActivity().removeMenuProvider(this)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.select_language_menu, menu)
    }

    /**
     * Returns true for the five language items to mark them consumed; any other id returns false
     * so other providers may handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_change_lang_english -> {
                viewModel.onAction(LanguageSelected(Language.English))
                true
            }
            R.id.action_change_lang_dutch -> {
                viewModel.onAction(LanguageSelected(Language.Dutch))
                true
            }
            R.id.action_change_lang_german -> {
                viewModel.onAction(LanguageSelected(Language.German))
                true
            }
            R.id.action_change_lang_italian -> {
                viewModel.onAction(LanguageSelected(Language.Italian))
                true
            }
            R.id.action_change_lang_french -> {
                viewModel.onAction(LanguageSelected(Language.French))
                true
            }
            else -> false
        }
    }

    /**
     * State changes are not rendered here; the Compose screen draws the UI.
     */
    override fun render(state: AddTipViewState) = Unit
}
