/*
 * Implements Function1 so one class, fixed to a branch by its constructor index, can serve as many
 * different one-argument callbacks. Indices 0, 6, 7, 10, 21, 26, 27, 28 and any index outside 0–28
 * are view model factories: each reads the SydaniaApplication from CreationExtras and passes
 * services from its serviceLocator to a new view model. Other branches configure Ktor client
 * plugins or JSON decoding in place, extend Modifiers, scale Long values or test for null. Apart
 * from index there is no state, so an instance can be invoked any number of times.
 */
package ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chucker.ChuckerTransactionFilter
import app.commerce.Amount
import app.deeplink.intro.DeeplinkIntroViewModel
import app.dialog2.AccountViewModel
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig as LoggerConfig
import logging.Logger2
import app.payment.select.SelectProcessorViewModel
import io.ktor.client.plugins.HttpTimeoutConfig as DeviceTimeSyncChecker
import app.splitequally.SplitEquallyViewModel as ReportsViewModel
import app.split.customamount.SplitCustomAmountViewModel as TransactionViewModel
import app.split.sheets.SplitOrderViewModel
import app.systemalert.SystemAlertWindowViewModel
import eu.sydania.lite.SydaniaApplication
import dorvanor.DorvaNorConfirmViewModel
import kotlinx.serialization.json.JsonBuilder

// Several small lambda bodies in one class; [index] selects which one runs.
class ViewModelInitializer(private val index: Int) : Function1<Any?, Any?> {
    /**
     * The result type depends on the index (view model, Modifier, Long, Boolean or Unit), so
     * callers must know which branch they hold before casting the result; an argument of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        // Only the constructor index picks the branch; the runtime type of p0 never does.
        when (index) {
            0 -> {
                // Factory branches need CreationExtras whose APPLICATION_KEY maps to a
                // SydaniaApplication, or the cast fails. Each call builds a new view model from
                // the service container.
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                return HomeViewModel(homeAnalytics = container.eventEmitter, sydaniaNavigator = container.appState)
            }

            1 -> {
                val string = p0 as String
                return Unit
            }

            2 -> {
                val string2 = p0 as String
                return Unit
            }

            3 -> {
                val flag = p0 as Boolean
                return Unit
            }

            4 -> {
                val string5 = p0 as String
                return Unit
            }

            5 -> {
                val string6 = p0 as String
                return Unit
            }

            6 -> {
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val appSettingsStore = container.appSettingsStore
                val userDetailsStore = container.userDetailsStore
                // Arguments are positional, so their order must match the AccountViewModel
                // constructor.
                return AccountViewModel(
                    appSettingsStore,
                    userDetailsStore,
                )
            }

            7 -> {
                val viewmodelKey = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val appSettingsStore = viewmodelKey.appSettingsStore
                val eventEmitter = viewmodelKey.eventEmitter
                val appState = viewmodelKey.appState
                val imageCacheAlias = viewmodelKey.imageStore
                // appState is passed before eventEmitter although it is read after it; the
                // positional order must follow the SelectProcessorViewModel constructor.
                return SelectProcessorViewModel(
                    appSettingsStore,
                    appState,
                    eventEmitter,
                    imageCacheAlias,
                )
            }

            // True only for a null argument; any non-null value, of any type, gives false.
            8 -> return p0 == null
            9 -> {
                val key = p0 as String
                return Unit
            }

            10 -> {
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val splitOrder = container.splitOrder
                val orderReceiptService = container.orderReceiptService
                // Besides the two split-order services, this factory also passes userDetailsStore.
                return DorvaNorConfirmViewModel(
                    splitOrder,
                    orderReceiptService,
                    container.userDetailsStore,
                )
            }

            11 -> {
                val receiver = p0 as Modifier
                // The received Modifier is dropped and a fresh fillMaxWidth chain is returned,
                // unlike branch 14.
                return Modifier.fillMaxWidth()
            }

            12 -> {
                val visible = p0 as Boolean
                return Unit
            }

            13 -> {
                val amount = p0 as Amount?
                return Unit
            }

            14 -> {
                val modifier = p0 as Modifier
                // Chains onto the given modifier, so modifiers already on it are kept and full
                // width is added after them.
                return modifier.fillMaxWidth()
            }

            15 -> {
                val semanticsReceiver = p0 as SemanticsPropertyReceiver
                return Unit
            }

            16 -> {
                val e = p0 as TextFieldValue
                return Unit
            }

            17 -> {
                val e = p0 as TextFieldValue
                return Unit
            }

            18 -> {
                val text = p0 as String
                return Unit
            }

            // Scales by 100, e.g. 25 becomes 2500; Long multiplication wraps on overflow without
            // throwing.
            19 -> return (p0 as Long) * 100
            // Integer division truncates toward zero, e.g. 57 becomes 5 and -57 becomes -5.
            20 -> return (p0 as Long) / 10
            21 -> {
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val splitOrder = container.splitOrder
                val orderReceiptService = container.orderReceiptService
                // Same two container services as branches 26 and 28, passed in the same order.
                return TransactionViewModel(
                    splitOrder,
                    orderReceiptService,
                )
            }

            22 -> {
                val install = p0 as LoggerConfig
                // Replaces the logger used by Ktor's Logging plugin with a
                // ChuckerTransactionFilter built with argument 11.
                install.logger = ChuckerTransactionFilter(11)
                // Uses the second declared LogLevel constant, so reordering that enum would change
                // the level chosen here.
                install.level = LogLevel.entries[1]
                return Unit
            }

            23 -> {
                val install = p0 as DeviceTimeSyncChecker
                // Ktor timeouts in milliseconds: 10 s to connect, 30 s for the whole request, 27 s
                // of socket inactivity.
                install.connectTimeoutMillis = 10000L
                install.requestTimeoutMillis = 30000L
                install.socketTimeoutMillis = 27000L
                return Unit
            }

            24 -> {
                val install = p0 as JsonBuilder
                // JSON objects carrying keys with no matching property decode instead of throwing.
                install.ignoreUnknownKeys = true
                return Unit
            }

            25 -> {
                // The same message is logged at level 3 whether the Throwable is null or not.
                val it = p0 as Throwable?
                Logger2.log(null, 3, "TimeZone check completed", null)
                return Unit
            }

            26 -> {
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val splitOrder = container.splitOrder
                val orderReceiptService = container.orderReceiptService
                return ReportsViewModel(
                    splitOrder,
                    orderReceiptService,
                )
            }

            27 -> {
                val paymentOrchestrator = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                // Only homeDependencies from the container is needed for this view model.
                return DeeplinkIntroViewModel(paymentOrchestrator.homeDependencies)
            }

            28 -> {
                val container = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                val splitOrder = container.splitOrder
                val orderReceiptService = container.orderReceiptService
                return SplitOrderViewModel(
                    splitOrder,
                    orderReceiptService,
                )
            }

            else -> {
                // Any index not matched above, negatives included, reaches this factory, so an
                // unexpected index builds a SystemAlertWindowViewModel instead of failing.
                val removeDelay = ((p0 as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                return SystemAlertWindowViewModel(
                    removeDelay.overlayPermission,
                    removeDelay.eventEmitter,
                )
            }
        }
    }
}
