/*
 * Acts as the creation function a view model factory calls to build a TransactionViewModel. It
 * takes the application from the creation extras, reaches its service locator and passes one
 * locator member to each constructor parameter alongside the captured request. Because the request
 * is fixed at construction, one initializer builds view models for a single request.
 */
package app.talmetix

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.TransactionRequest
import eu.sydania.lite.SydaniaApplication

internal class TalmeTixInitializer(
    private val request: TransactionRequest,
) : (CreationExtras) -> TransactionViewModel {

    override fun invoke(extras: CreationExtras): TransactionViewModel {
        // This fails if the extras have no application or the application is not a
        // SydaniaApplication.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
        // Every dependency below is read from this container each time a view model is created.
        val serviceContainer = application.serviceLocator
        // Parameter names and locator member names differ, so a change on either side must keep
        // these pairings, such as stringsProvider taking preferencesStore.
        return TransactionViewModel(
            request = request,
            navigator = serviceContainer.appState,
            transactionAbortHelper = serviceContainer.paymentReaderState,
            homeAnalytics = serviceContainer.eventEmitter,
            wtaOutgoingMessageDispatcher = serviceContainer.outgoingMessageDispatcher,
            stringsProvider = serviceContainer.preferencesStore,
            deeplinkResponseHandler = serviceContainer.catalogRepository,
            transactionPostResultHelper = serviceContainer.checkoutController,
            userDetailsStore = serviceContainer.userDetailsStore,
            resultSyncer = serviceContainer.deepLinkHandler,
            onlinePaymentRecoveryPolicy = serviceContainer.orderTracker,
            alertPresenter = serviceContainer.imageStore,
        )
    }
}
