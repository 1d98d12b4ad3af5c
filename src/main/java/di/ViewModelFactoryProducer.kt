package di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.search.ChangeNameViewModel
import eu.sydania.lite.SydaniaApplication

/**
 * The view model factory of a screen named by number; 13 is the change-name screen, whose view
 * model takes the navigator, analytics, error presenter, account API, user store and start-screen
 * resolver from the service container.
 */
class ViewModelFactoryProducer(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val container = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
            ChangeNameViewModel(
                container.appState, container.eventEmitter, container.notificationSyncService,
                container.paymentClient, container.userDetailsStore, container.receiptManager,
            )
        }
    }
}
