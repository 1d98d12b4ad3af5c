/*
 * Builds a complete UserDetails record from remote DTOs and already resolved values, packaged as a
 * suspending transform from the previous record to the next. All inputs arrive through the
 * constructor. invoke reads them once, formats the business address into a single line, and fills
 * a fresh builder, including the nested review, tip, receipt, sale, ZenneMex, branding and PosRT
 * settings. The previous record is ignored, so nothing stored earlier survives the transform.
 */
package app.datastore

import eu.sydania.lite.common.data.domain.AccountType
import eu.sydania.lite.common.data.domain.BrandingSettings
import eu.sydania.lite.common.data.domain.BusinessStatus
import eu.sydania.lite.common.data.domain.CustomTipButton
import eu.sydania.lite.common.data.domain.DeviceDetails
import eu.sydania.lite.common.data.domain.ZenneMexSettings
import eu.sydania.lite.common.data.domain.PosRT
import eu.sydania.lite.common.data.domain.ReceiptSettings
import eu.sydania.lite.common.data.domain.ReviewSettings
import eu.sydania.lite.common.data.domain.Role
import eu.sydania.lite.common.data.domain.SaleSettings
import eu.sydania.lite.common.data.domain.SelectionTag
import eu.sydania.lite.common.data.domain.TipSettings
import eu.sydania.lite.common.data.domain.TipsType
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.common.remote.BusinessAddressDto
import eu.sydania.lite.common.remote.BusinessCatalogMenuDto
import eu.sydania.lite.common.remote.BusinessDataDto
import eu.sydania.lite.common.remote.BusinessDataWrapperDto
import eu.sydania.lite.common.remote.BusinessSettingsZenneMexDto
import eu.sydania.lite.common.remote.BusinessSettingsPaymentsDto
import eu.sydania.lite.common.remote.BusinessSettingsReceiptDto
import eu.sydania.lite.common.remote.BusinessSettingsReviewsDto
import eu.sydania.lite.common.remote.PosRTDto
import eu.sydania.lite.common.remote.UserDataDto
import app.util2.TimeUtils.orFalse
import app.auth2.CustomTipButtonType as CustomTipType

/**
 * Enum-typed inputs such as businessStatus, role, accountType and tipsType are already converted
 * and are copied unchanged, while DTO inputs are read field by field. selectionTags and devices
 * are added as given, with no filtering or deduplication. When catalogMenu is null the root menu
 * id becomes empty, but hasCatalog is copied independently, so the two are not checked against
 * each other.
 */
class UserDetailsMapper(
    private val hasCatalog: Boolean,
    private val catalogMenu: BusinessCatalogMenuDto?,
    private val userData: UserDataDto,
    private val businessData: BusinessDataWrapperDto,
    private val businessStatus: BusinessStatus,
    private val ataRawTransactionId: Boolean,
    private val role: Role,
    private val accountType: AccountType,
    private val adminCode: String,
    private val paymentsSettings: BusinessSettingsPaymentsDto,
    private val reviewsSettings: BusinessSettingsReviewsDto,
    private val tipsType: TipsType,
    private val showTipScreen: Boolean,
    private val optionalTipping: Boolean,
    private val enableTipsInPerson: Boolean,
    private val forceShowResultScreen: Boolean,
    private val receiptSettings: BusinessSettingsReceiptDto,
    private val logoUrl: String,
    private val zenneMexSettings: BusinessSettingsZenneMexDto,
    private val businessLogoUrl: String,
    private val posRt: PosRTDto?,
    private val selectionTags: List<SelectionTag>,
    private val devices: List<DeviceDetails>
) : suspend (UserDetails) -> UserDetails {

    /**
     * The builder is new and previous is never read, so the repeated selectionTags and devices
     * fields hold only this call's entries; running the mapper twice does not double them.
     */
    override suspend fun invoke(previous: UserDetails): UserDetails {
        // business supplies the identity, tax, address and end-of-day fields; shortId is the only
        // value read from the wrapper itself.
        val business: BusinessDataDto = businessData.business
        // settings supplies only endOfDay, whose hour and minute are converted with toInt() for
        // the Int-typed proto setters.
        val businessSettings = business.settings
        // The address feeds only the formatted businessAddress line; street, number, suffix,
        // postcode and city are not stored as separate fields.
        val businessAddress: BusinessAddressDto = business.address
        val streetName: String = businessAddress.street
        val houseNumber: String = businessAddress.houseNumber
        // street and houseNumber are non-null, while the suffix is nullable and optional in the
        // formatted line.
        val houseNumberSuffix: String? = businessAddress.houseNumberSuffix
        // For street Main St, number 12 and suffix B this yields Main St 12 B; with a null or
        // empty suffix it yields Main St 12.
        val fullStreetAddress: StringBuilder = StringBuilder().apply {
            append(streetName)
            append(" ")
            append(houseNumber)
            // isNullOrEmpty treats null and "" alike, so neither leaves a trailing space; a suffix
            // made only of spaces is still appended.
            if (!houseNumberSuffix.isNullOrEmpty()) {
                append(" ")
                append(houseNumberSuffix)
            }
        }
        // Appends to the same StringBuilder, so fullStreetAddress ends up holding the whole text
        // too. Continuing the example with postcode 1000 and city Town gives Main St 12 B, 1000,
        // Town, stored as one businessAddress string.
        val businessAddressText: String = fullStreetAddress
            .append(", ")
            .append(businessAddress.postcode)
            .append(", ")
            .append(businessAddress.city)
            .toString()

        // Generated proto setters reject null, so every nullable DTO field is mapped to "" here.
        // ReceiptSettings and ZenneMexSettings are passed as builders and built by the setter
        // overload. When posRt is null all its strings become "" and ShowPosRTButton is false, so
        // that flag, not the strings, tells whether the settings exist.
        val authenticatedUser = UserDetails.newBuilder()
            .setHasCatalog(hasCatalog)
            .setCatalogRootMenuId(catalogMenu?.id ?: "")
            .setUserId(userData.id)
            .setShortId(businessData.shortId)
            .setUserName(userData.name ?: "")
            .setEmail(userData.email)
            .setBusinessId(business.id)
            .setBusinessName(business.name)
            .setBusinessTradeName(business.tradeName ?: "")
            .setBusinessStatus(businessStatus)
            .setAtaRawTransactionId(ataRawTransactionId)
            .setRole(role)
            .setMcc(business.mcc)
            .setMerchantId(business.merchantId ?: "")
            .setTerminalId(business.terminalId ?: "")
            .setBusinessRegistrationNumber(business.businessRegistrationNumber ?: "")
            .setVatNumber(business.vatNumber ?: "")
            .setTwoLetterCountryCode(business.twoLetterCountryCode ?: "")
            .setBusinessAddress(businessAddressText)
            .setBusinessDefaultVat(business.defaultVat)
            .setAccountType(accountType)
            .setAdminCode(adminCode)
            .setRequireManagerCodeForLogout(
                paymentsSettings.requireManagerCodeForLogout.orFalse()
            )
            .setResellerName(business.resellerName ?: "")
            .setSoftwareVendorName(business.softwareVendorName ?: "")
            .setDepositEnabled(paymentsSettings.isDepositEnabled)
            .setReviewSettings(
                ReviewSettings.newBuilder()
                    .setEnabled(reviewsSettings.enabled)
                    .setFeatureEnabled(reviewsSettings.featureEnabled)
                    .build()
            )
            .setTipSettings(
                TipSettings.newBuilder()
                    .setTipsEnabled(paymentsSettings.tipsEnabled)
                    .setTipsType(tipsType)
                    .setShowTipScreen(showTipScreen)
                    .setOptionalTipping(optionalTipping)
                    .setPreset1(paymentsSettings.tipPercentagePresets.percentage1)
                    .setPreset2(paymentsSettings.tipPercentagePresets.percentage2)
                    .setPreset3(paymentsSettings.tipPercentagePresets.percentage3)
                    .setShowCalculatedTip(paymentsSettings.tipPercentagePresets.showCalculatedTip)
                    .setHidePercentage3(paymentsSettings.tipPercentagePresets.hidePercentage3)
                    .setCustomTipButtonDisabled(paymentsSettings.customTipButtonDisabled)
                    .setCustomTipButtonType(
                        when (paymentsSettings.customTipButtonType) {
                            // The when is an expression with no else branch, so the compiler
                            // requires it to cover every CustomTipType value; a new value there
                            // needs a matching CustomTipButton branch here.
                            CustomTipType.Custom -> CustomTipButton.CUSTOM
                            CustomTipType.RoundUp -> CustomTipButton.ROUND_UP
                        }
                    )
                    .setEnableTipsInPerson(enableTipsInPerson)
                    .setForceShowResultScreen(forceShowResultScreen)
                    .build()
            )
            .setReceiptSettings(
                ReceiptSettings.newBuilder()
                    .setShowAddress(receiptSettings.showAddress)
                    .setText(receiptSettings.text ?: "")
                    .setQrCode(receiptSettings.qrCode ?: "")
                    .setLogoUrl(logoUrl)
            )
            .setSaleSettings(
                SaleSettings.newBuilder()
                    .setDiscountsEnabled(paymentsSettings.discountsEnabled)
                    .setDecimalFirstAmountEntry(paymentsSettings.decimalFirstAmountEntry)
                    .setSkipTagsAllowed(paymentsSettings.skipTagsEnabled)
                    .setEndOfDayHour(businessSettings.endOfDay.hour.toInt())
                    .setEndOfDayMinute(businessSettings.endOfDay.minute.toInt())
                    .setAutoCloseTransactionResult(paymentsSettings.autoCloseTransactionResult)
                    .setLimitEmployeeTransactionView(paymentsSettings.limitEmployeeTransactionView)
                    .setSplitPaymentEnabled(paymentsSettings.splitPaymentEnabled)
                    .setIsOnlinePaymentsFeatureEnabled(paymentsSettings.isOnlinePaymentsFeatureEnabled)
                    .setIsPayByQrFeatureEnabled(paymentsSettings.isPayByQRFeatureEnabled)
                    .build()
            )
            .setZenneMexSettings(
                ZenneMexSettings.newBuilder()
                    .setEnabled(zenneMexSettings.enableZenneMex)
                    .setCode(zenneMexSettings.zenneMexCode ?: "")
                    .setHasCode(zenneMexSettings.requireZenneMexCode)
                    .setReportDefaultEmail(zenneMexSettings.shiftReportDefaultEmail ?: "")
                    .setShowTip(zenneMexSettings.showTip)
            )
            .setBrandingSettings(
                BrandingSettings.newBuilder()
                    .setBusinessLogoUrl(businessLogoUrl)
                    .build()
            )
            .setPosRt(
                PosRT.newBuilder()
                    .setPortalUrl(posRt?.portalUrl ?: "")
                    .setMid(posRt?.mid ?: "")
                    .setAcquirerCountry(posRt?.acquirerCountry ?: "")
                    .setAcquirerFiscalCode(posRt?.acquirerFiscalCode ?: "")
                    .setAcquirerLegalName(posRt?.acquirerLegalName ?: "")
                    .setShowPosRTButton(posRt != null)
                    .build()
            )
            .addAllSelectionTags(selectionTags)
            .addAllDevices(devices)
            .build()

        // The result is built only from constructor arguments, so repeating the call with
        // unchanged inputs yields an equal UserDetails whatever was stored before.
        return authenticatedUser
    }
}
