package app.talmetix

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.TransactionRequest
import eu.sydania.lite.SydaniaApplication

/**
 * Carries the request for this screen into the factory that builds the view model.
 */
internal class TalmeTixInitializer(
    private val request: TransactionRequest,
) : (CreationExtras) -> TransactionViewModel {

    override fun invoke(extras: CreationExtras): TransactionViewModel {
        // This fails if the extras have no application or the application is not a
        // SydaniaApplication.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
        val serviceContainer = application.serviceContainer
        // Every dependency comes from the application's shared container, so this view model uses
        // the same instances as the rest of the app.
        return TransactionViewModel(
            request = request,
            paymentStateStore = serviceContainer.paymentStateStore,
            preferencesStore = serviceContainer.preferencesStore,
            sydaniaNavigator = serviceContainer.catalogRepository,
            outgoingMessageDispatcher = serviceContainer.outgoingMessageDispatcher,
            stringsProvider = serviceContainer.stringsProvider,
            transactionResultHandler = serviceContainer.transactionResultHandler,
            transactionPostResultHelper = serviceContainer.orderTracker,
            userDetailsStore = serviceContainer.userDetailsStore,
            eventEmitter = serviceContainer.eventEmitter,
            declineHandler = serviceContainer.declineHandler,
            remoteConfigManager = serviceContainer.appState,
        )
    }
}
