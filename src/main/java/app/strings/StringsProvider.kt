package app.strings

import app.compose.FirstSingletonState

import android.content.Context
import android.content.res.Configuration
import android.support.v4.media.a_2
import app.config.RemoteConfigManager
import app.datastore.AppSettingsRepository
import app.model.ConnectionError
import app.model.DeeplinkErrorType
import app.model.GenericError
import app.model.IdempotencyKeyAlreadyProcessed
import app.model.OriginalTransactionError
import app.model.OriginalTransactionNotFound
import app.model.DepositNotSupported
import app.model.RefundNotAllowed
import app.model.TransactionAmountTooLow
import eu.sydania.lite.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One class for three helpers the app container builds; the constructor used tells them apart:
 * - (context, settings): texts in the language the merchant chose in the app settings;
 * - (4): the state the customer display on a second screen shows (idle until a payment starts);
 * - (19, settings, flag, remote config): the help-center address in the merchant's language.
 * A field that the used constructor does not set stays null.
 */
class StringsProvider {
    lateinit var context: Context
    var settings: AppSettingsRepository? = null
    var remoteConfig: RemoteConfigManager? = null
    val kind: Int

    /** The customer display's state; the presentation and the payment screens share it. */
    val delegate: MutableStateFlow<Any?> = MutableStateFlow(FirstSingletonState.INSTANCE)
    val displayState: MutableStateFlow<Any?> get() = delegate

    constructor(context: Context, settings: AppSettingsRepository) {
        this.kind = 0
        this.context = context
        this.settings = settings
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, settings: AppSettingsRepository, flag: Boolean, remoteConfig: RemoteConfigManager) {
        this.kind = kind
        this.settings = settings
        this.remoteConfig = remoteConfig
    }

    private fun languageCode(): String = a_2.o(settings!!.currentSettings().language)

    /** The string resource in the app language, formatted with the given arguments. */
    fun getString(resId: Int, vararg args: Any?): String {
        val config = Configuration(context!!.resources.configuration).apply { setLocale(Locale(languageCode())) }
        return context!!.createConfigurationContext(config).getString(resId, *args)
    }

    /** The answer to another app's payment request that names a missing or wrong parameter. */
    fun invalidParameter(name: String): String = getString(R.string.deeplink_invalid_parameter, name)

    /** The text a client app gets for why its request failed. */
    fun translate(errorType: DeeplinkErrorType): String = when (errorType) {
        IdempotencyKeyAlreadyProcessed -> getString(R.string.deeplink_error_idempotency_key_used)
        OriginalTransactionError -> getString(R.string.deeplink_error_original_transaction)
        OriginalTransactionNotFound -> getString(R.string.deeplink_error_original_not_found)
        RefundNotAllowed -> getString(R.string.wta_not_refundable)
        ConnectionError -> getString(R.string.deeplink_error_connection)
        GenericError -> getString(R.string.error_dialog_title)
        DepositNotSupported -> getString(R.string.deeplink_error_deposit_not_supported)
        is TransactionAmountTooLow -> getString(R.string.min_amount_message, errorType.formattedMinimumSaleAmount)
    }

    /** The name the dashboard and the client apps get for why a payment failed (e.g. GenericError). */
    fun statusName(errorType: DeeplinkErrorType): String = errorType.toString().substringBefore('(')

    /** The help center's base address from the remote config, for the app language. */
    fun helpCenterUrl(): String =
        remoteConfig!!.getConfigBlocking().helpCenterBaseWebUrl.trimEnd('/') + "/" + languageCode()
}
