/*
 * Builds a CatalogViewModel from CreationExtras. It combines the businessId, menuId and root
 * values given to its constructor with services taken from the application's service locator.
 * CatalogMenuFragment registers it as the initializer in its view model factory, so it runs when
 * that view model is first requested.
 */
package catalog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import eu.sydania.lite.SydaniaApplication

class MenuViewModelFactoryInitializer(
    val businessId: String,
    val menuId: String,
    val root: Boolean
) : Function1<CreationExtras, CatalogViewModel> {

    /**
     * APPLICATION_KEY must hold a SydaniaApplication. A missing entry or another type makes the
     * cast throw.
     */
    override fun invoke(extras: CreationExtras): CatalogViewModel {
        val container = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as
                SydaniaApplication).serviceLocator
        return CatalogViewModel(
            businessId,
            menuId,
            root,
            container.appState,
            container.cartStateStore,
            app.repository.CatalogRepository(container.errorLogger.database!!),
            container.eventEmitter,
            container.remoteConfigManager,
            container.configChangeReporter,
            container.userDetailsStore
        )
    }
}
