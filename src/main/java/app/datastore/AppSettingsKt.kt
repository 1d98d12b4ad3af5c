package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.model.SydaniaAppSettings
import android.support.v4.media.a_2.fromLanguageCode
import app.model.Language
import app.model.PaymentMode2
import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import eu.sydania.lite.common.data.domain.PaymentMode
import eu.sydania.lite.common.data.domain.PaymentProcessor
import java.util.Locale

/**
 * Data store holding the app settings.
 */
internal val Context.appSettingsDataStore: DataStore<AppSettings> by dataStore(
    "app_settings.pb",
    AppSettingsSerializer
)

/**
 * Converts the stored settings to the app settings model.
 */
internal fun AppSettings.toSettingsModel(): SydaniaAppSettings {
    // if language code is not already set in settings
    val language =
        if (this.languageCode == null || this.languageCode.isBlank()) defaultLanguage()
        // else use the one from settings
        else Language.fromLanguageCode(this.languageCode)

    // if tipping language code is not already set in settings
    val tippingLanguage =
        if (this.tippingLanguageCode == null || this.tippingLanguageCode.isBlank()) defaultLanguage()
        // else use the one from settings
        else Language.fromLanguageCode(this.tippingLanguageCode)

    // A blank or missing language code falls back to the device locale. Other codes go through
    // fromLanguageCode.
    return SydaniaAppSettings(
        sendReportsEmail = sendReportsEmail,
        language = language,
        tippingLanguage = tippingLanguage,
        lastDeeplinkSaleTime = lastDeeplinkSaleTime,
        lastDeeplinkRefundTime = lastDeeplinkRefundTime,
        lastDeeplinkSaleResponse = lastDeeplinkSaleResponse,
        lastDeeplinkRefundResponse = lastDeeplinkRefundResponse,
        randomDeviceId = randomDeviceId,
        binDbVersion = binFetchVersion,
        binSyncAttempts = binFetchAttempts,
        lastLogExtractionRequestId = lastLogExtractionRequestId,
        // convert to internal enum
        paymentMode = when (this.paymentMode) {
            PaymentMode.Regular -> PaymentMode2.Regular
            // A stored PendingPayment becomes the internal DorvaTia value.
            PaymentMode.PendingPayment -> PaymentMode2.DorvaTia
            // An unrecognized stored payment mode makes reading the settings fail. Both processor
            // fields below fall back to fixed defaults instead.
            PaymentMode.UNRECOGNIZED -> throw IllegalArgumentException("Unknown payment mode: ${this.paymentMode}")
        },
        localPaymentProcessor = this.localPaymentProcessor.takeIf { it != LocalPaymentProcessor.UNRECOGNIZED }
            ?: LocalPaymentProcessor.Auto,
        paymentProcessor = this.paymentProcessor.takeIf { it != PaymentProcessor.UNRECOGNIZED }
            ?: PaymentProcessor.Yazara,
        lastSuccessfulSaleTransaction = lastSuccessfulSaleTransaction,
        isTimeZoneCheckWarningShownOnce = isTimeZoneCheckWarningShownOnce,
        serverDetectedDeviceTimeZoneIanaId = serverDetectedDeviceTimeZoneIanaId,
        showCatalog = showCatalog,
        powerSaverEnabled = powerSaverEnabled,
    )
}

/**
 * Returns the default language based on the device locale.
 */
private fun defaultLanguage(): Language {
    // Only the language part of the locale is checked, so "de_CH" and "de_DE" both give German.
    // Any language not listed gives English.
    return when(Locale.getDefault().language) {
        "en" -> Language.English
        "de" -> Language.German
        "fr" -> Language.French
        "it" -> Language.Italian
        "nl" -> Language.Dutch
        else -> Language.English // Default to English for unsupported languages
    }
}
