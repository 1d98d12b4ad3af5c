/*
 * Hosts the catalog menu screen as a Compose view inside a fragment, building its CatalogViewModel
 * from the CatalogMenuKey found in the stack arguments. The key is read lazily, so it is first
 * resolved when the view model factory runs. Its businessId, menuId and root flag are passed to
 * MenuViewModelFactoryInitializer. The action bar back item becomes a Back action on the view
 * model. Rendering is left to the composable, so render does nothing.
 */
package catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.state.BaseViewModel
import app.catalog.ui.CatalogMenuScreen
import app.util2.getStackArguments
import eu.sydania.lite.R
import ui.fragment.BaseFragment

class CatalogMenuFragment : BaseFragment<CatalogAction, CatalogMenuViewState>() {
    /**
     * The cast throws ClassCastException if the stack arguments are not a CatalogMenuKey.
     */
    private val keyLazy = lazy { getStackArguments() as CatalogMenuKey }
    private val viewModel: CatalogViewModel by viewModels(
        factoryProducer = {
            val catalogKey = keyLazy.value
            InitializerViewModelFactoryBuilder().apply {
                val modelClass = CatalogViewModel::class
                val businessId = catalogKey.businessId
                val menuId = catalogKey.menuId
                val root = catalogKey.root
                val initializer = MenuViewModelFactoryInitializer(businessId, menuId, root)
                this.addInitializer(modelClass, initializer)
            }.build()
        }
    )

    override fun render(state: CatalogMenuViewState) {
        // Intentionally empty.
    }

    override fun presenter(): BaseViewModel<CatalogMenuViewState> {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_menu_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            CatalogMenuScreen(viewModel)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items lets other menu handlers process them.
        return if (item.itemId != R.id.action_bar_back) {
            false
        } else {
            viewModel.onAction(CatalogMenuActions.Back)
            true
        }
    }
}
