/*
 * Describes the payments section of business settings as a kotlinx.serialization data class that
 * is encoded to and decoded from a keyed format such as JSON.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.auth2.CustomTipButtonType

/**
 * Several properties read keys prefixed with enable through SerialName, so renaming those
 * properties leaves their wire keys unchanged. Under the library's default settings, properties
 * without defaults, including the nullable ataRawTransactionId, must be present or decoding fails.
 * Defaulted ones may be absent. forceShowResultScreen falls back to true but still accepts an
 * explicit null.
 */
@Serializable
data class BusinessSettingsPaymentsDto(
    @SerialName(value = "enableCashPayments") val cashPaymentsEnabled: Boolean,
    @SerialName(value = "enableDiscounts") val discountsEnabled: Boolean,
    @SerialName(value = "enableTips") val tipsEnabled: Boolean,
    val optionalTipping: Boolean,
    val ataRawTransactionId: Boolean?,
    val tipPercentagePresets: BusinessSettingsTipsPercentagesDto,
    @SerialName(value = "enableSkipTags") val skipTagsEnabled: Boolean,
    val decimalFirstAmountEntry: Boolean,
    val autoCloseTransactionResult: Boolean = false,
    val refundCode: String? = null,
    val adminCode: String? = null,
    val requireManagerCodeForLogout: Boolean? = null,
    val customTipButtonDisabled: Boolean,
    val customTipButtonType: CustomTipButtonType,
    val limitEmployeeTransactionView: Boolean = false,
    val isDepositEnabled: Boolean = false,
    @SerialName("enableSplitPaymentOnTerminal")
    val splitPaymentEnabled: Boolean = false,
    val enableTipsInPerson: Boolean? = null,
    val forceShowResultScreen: Boolean? = true,
    val isOnlinePaymentsFeatureEnabled: Boolean = false,
    val isPayByQRFeatureEnabled: Boolean = false
)
