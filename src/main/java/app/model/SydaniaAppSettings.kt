/*
 * Holds app settings as read-only values covering the report email, languages, last deeplink sale
 * and refund times and responses, BIN database version and sync attempts, payment mode and
 * processors, time zone warning state and display flags. Changing a setting means building a new
 * instance, for example with copy.
 */
package app.model

import eu.sydania.lite.common.data.domain.LastSuccessfulSaleTransaction
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import eu.sydania.lite.common.data.domain.PaymentProcessor

data class SydaniaAppSettings(
    val sendReportsEmail: String,
    val language: Language,
    val tippingLanguage: Language,
    val lastDeeplinkSaleTime: Long,
    val lastDeeplinkRefundTime: Long,
    val lastDeeplinkSaleResponse: String?,
    val lastDeeplinkRefundResponse: String?,
    val randomDeviceId: String?,
    val binDbVersion: Int,
    val binSyncAttempts: Int,
    val lastLogExtractionRequestId: String?,
    val paymentMode: PaymentMode2,
    val localPaymentProcessor: LocalPaymentProcessor,
    val paymentProcessor: PaymentProcessor,
    val lastSuccessfulSaleTransaction: LastSuccessfulSaleTransaction,
    val isTimeZoneCheckWarningShownOnce: Boolean,
    val serverDetectedDeviceTimeZoneIanaId: String?,
    val showCatalog: Boolean,
    val powerSaverEnabled: Boolean
)
