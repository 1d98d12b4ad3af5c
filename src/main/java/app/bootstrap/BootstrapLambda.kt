/*
 * Packs many small callbacks into one function object: the kind given at construction picks a
 * branch in invoke, which casts the untyped argument to the type that branch expects and returns
 * either Unit or a computed value. The branches cover name callbacks, single-column cursor reads,
 * view-model construction from CreationExtras, JSON and Ktor client configuration, a request
 * filter and a Compose modifier. A kind paired with the wrong argument type fails with
 * ClassCastException at the cast.
 */
package app.bootstrap

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chucker.ChuckerTransactionFilter as HttpCallbacks
import app.auth.token.AuthRemoteClient
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig as LoggerConfig
import checkout.CheckoutViewModel
import app.cash.sqldelight.db.SqlCursor as RowReader
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.LocaleConfig
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder
import payment.PaymentModeViewModel as PaymentViewModel

/**
 * Holds no state besides kind, so one instance always runs the same branch and instances of the
 * same kind are interchangeable.
 */
class BootstrapLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Casts to function types are unchecked: erasure means only the Function1 shape is verified,
     * so a callback with another parameter type fails only when emit is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 to 6, 8 and 12 pass a fixed name to the supplied callback; kinds 0 and 1
                // send the same name, as do 2 through 5.
                val emit = o as (String) -> Unit
                emit("CatalogItems")
                return Unit
            }
            1 -> {
                val emit = o as (String) -> Unit
                emit("CatalogItems")
                return Unit
            }
            2 -> {
                val emit = o as (String) -> Unit
                emit("CatalogMenus")
                return Unit
            }
            3 -> {
                val emit = o as (String) -> Unit
                emit("CatalogMenus")
                return Unit
            }
            4 -> {
                val emit = o as (String) -> Unit
                emit("CatalogMenus")
                return Unit
            }
            5 -> {
                val emit = o as (String) -> Unit
                emit("CatalogMenus")
                return Unit
            }
            6 -> {
                val emit = o as (String) -> Unit
                emit("confirmedTransaction")
                return Unit
            }
            7 -> {
                val cursor = o as RowReader
                // Reads column 0 as a Long; the !! throws NullPointerException when that column is
                // NULL, and the value is returned boxed as Any.
                return cursor.getLong(0)!!
            }
            8 -> {
                val emit = o as (String) -> Unit
                emit("confirmedTransaction")
                return Unit
            }
            9 -> {
                val extras = o as CreationExtras
                // APPLICATION_KEY must hold a SydaniaApplication whose serviceLocator is
                // initialized, which holds only in the main process.
                val locator = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication)
                    .serviceLocator
                // Arguments are positional, so their order must match HomeViewModel's constructor
                // parameters exactly.
                return HomeViewModel(
                    locator.userDetailsStore,
                    locator.eventEmitter,
                    locator.pendingRequestQueue,
                    locator.permissionChecker,
                    locator.appStateManager,
                    locator.checkoutFacade,
                    locator.appSettingsStore,
                    locator.checkoutSession,
                    locator.rewardsManager,
                    locator.paymentReaderState,
                    locator.deviceInfoProvider,
                    locator.paymentCoordinator,
                    locator.transactionModule,
                    locator.remoteConfigManager,
                    locator.cartStateService,
                    locator.paymentSyncService,
                    locator.appBuildTypeProvider,
                    locator.homeDependencies,
                    locator.configChangeReporter,
                    locator.checkoutFlowController,
                    locator.userDetailsCache,
                    locator.cartStateStore,
                    locator.imageStore,
                    locator.currencyFormatter,
                    locator.walletStore,
                    locator.cartPersistence
                )
            }
            10 -> {
                val it = o as JsonBuilder
                // Enables defaults in output, lenient parsing, structured map keys, pretty
                // printing and tolerance of unknown keys.
                it.encodeDefaults = true
                it.isLenient = true
                it.allowStructuredMapKeys = true
                it.prettyPrint = true
                it.ignoreUnknownKeys = true
                // With coerceInputValues a null or unknown enum value for a non-null property that
                // has a default decodes as that default; explicitNulls off leaves null properties
                // out of encoded output.
                it.coerceInputValues = true
                it.explicitNulls = false
                return Unit
            }
            11 -> {
                val cursor = o as RowReader
                // Same single-column Long read as kind 7.
                return cursor.getLong(0)!!
            }
            12 -> {
                val emit = o as (String) -> Unit
                emit("unconfirmedTransaction")
                return Unit
            }
            13 -> {
                val extras = o as CreationExtras
                // Same lookup as kind 9; a missing key or another Application type makes the cast
                // throw.
                val locator = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication)
                    .serviceLocator
                val languageCode = android.support.v4.media.a_2.o(locator.appSettingsStore.currentSettings().language)
                // The language is read once here, so a later settings change does not reach this
                // view model's locale.
                val locale = Locale(languageCode)
                val localeConfig = LocaleConfig(locale)
                return CheckoutViewModel(
                    locator.businessRepository,
                    locator.currencyFormatter,
                    locator.cartRepository,
                    localeConfig,
                    locator.userRepository
                )
            }
            // These kinds ignore the argument and do nothing.
            14, 15, 16, 17, 18 -> return Unit
            19 -> {
                val modifier = o as Modifier
                // Returns a new modifier with 30% opacity appended; the one passed in is not
                // altered.
                return modifier.alpha(0.3f)
            }
            20, 21 -> return Unit
            22 -> {
                val config = o as LoggerConfig
                config.logger = HttpCallbacks(18)
                // Picks the level by its position in the enum's declaration order, so reordering
                // LogLevel would change it.
                config.level = LogLevel.entries[1]
                return Unit
            }
            23 -> {
                val config = o as TimeoutConfig
                // The request timeout bounds the whole call, so at 10 000 ms it fires before the
                // 30 000 ms connect or 27 000 ms socket limits can be reached.
                config.requestTimeoutMillis = 10000L
                config.connectTimeoutMillis = 30000L
                config.socketTimeoutMillis = 27000L
                return Unit
            }
            24 -> {
                val request = o as RequestBuilder
                // With segments [v1, orders] the last is orders, and the result is true unless
                // orders is listed in unauthenticatedEndpoints; with no segments the lookup is for
                // null.
                val lastSegment = request.url.pathSegments.lastOrNull()
                return !AuthRemoteClient.unauthenticatedEndpoints.contains(lastSegment)
            }
            else -> {
                // Reached by every kind above 24 or below 0.
                val extras = o as CreationExtras
                val locator = (extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication)
                    .serviceLocator
                return PaymentViewModel(
                    locator.appSettingsStore,
                    locator.appState,
                    locator.cartStateService,
                    locator.eventEmitter,
                    locator.receiptManager,
                    locator.cartStateStore
                )
            }
        }
    }
}
