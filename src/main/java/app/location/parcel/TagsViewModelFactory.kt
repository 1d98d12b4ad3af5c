/*
 * Builds one of three view models from the same sale data, chosen by kind, taking the other
 * dependencies from the application's service locator. The application is read from the creation
 * extras under APPLICATION_KEY. The extras must therefore carry that key and hold a
 * SydaniaApplication, or the cast throws. Kind 0 yields TagSelectionViewModel, kind 1
 * CustomTipViewModel, and any other value NorvaNixViewModel.
 */
package app.location.parcel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.CustomTipViewModel
import app.norvaNix.NorvaNixViewModel
import app.model.SaleData as Amount
import eu.sydania.lite.SydaniaApplication

class TagsViewModelFactory(
  val saleData: Amount,
  val kind: Int
) : (CreationExtras) -> ViewModel {
  override fun invoke(extras: CreationExtras): ViewModel {
    return when (kind) {
      0 -> {
    // A missing key gives null, and the non-null cast then throws instead of building a view
    // model.
    val container = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
    val userDetailsCache = container.userDetailsCache
    val cartStateService = container.cartStateService
    val sale = saleData
    val eventEmitter = container.eventEmitter
    val checkoutSession = container.checkoutSession
    val appState = container.appState
    val userDetailsStore = container.userDetailsStore
    // Of the three view models, only this one and NorvaNixViewModel receive the cart state
    // service.
    TagSelectionViewModel(sale, eventEmitter, checkoutSession, appState, userDetailsStore, userDetailsCache, cartStateService)
      }

      1 -> {
    val container = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
    val sale = saleData
    val userDetailsStore = container.userDetailsStore
    val checkoutSession = container.checkoutSession
    val eventEmitter = container.eventEmitter
    val appState = container.appState
    // appSettingsStore is passed in the account repository position of the constructor.
    val accountRepository = container.appSettingsStore
    CustomTipViewModel(sale, checkoutSession, eventEmitter, appState, userDetailsStore, accountRepository)
      }

      else -> {
    val container = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
    val accountRepository = container.appSettingsStore
    val cartStateService = container.cartStateService
    val sale = saleData
    val userDetailsStore = container.userDetailsStore
    val checkoutSession = container.checkoutSession
    val eventEmitter = container.eventEmitter
    val appState = container.appState
    // Only this branch also needs the device info provider, passed as the core service argument.
    val coreService = container.deviceInfoProvider
    NorvaNixViewModel(sale, userDetailsStore, checkoutSession, eventEmitter, appState, coreService, accountRepository, cartStateService)
      }
    }
  }
}
