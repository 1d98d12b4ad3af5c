/*
 * Describes one business as decoded with kotlinx.serialization, mapping wire keys such as "_id",
 * "businessName", "vat", "mid" and "merchantCategoryCode" to clearer property names.
 */
package eu.sydania.lite.common.remote

import eu.sydania.lite.common.domain.ComposableContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import eu.sydania.lite.common.data.domain.BusinessStatus

/**
 * Properties without a default, such as referralCode, status, defaultVat, settings, address and
 * yazaraTerminals, must appear in the input or decoding fails; those defaulting to null, or
 * devices with its empty list, may be left out.
 */
@Serializable
data class BusinessDataDto(
    @SerialName(value = "_id")
    val id: String,
    @SerialName(value = "businessName")
    val name: String,
    @SerialName(value = "businessTradeName")
    val tradeName: String? = null,
    val referralCode: String,
    val status: BusinessStatus,
    val catalog: BusinessCatalogMenuDto? = null,
    @SerialName(value = "transactionTags")
    val transactionTags: List<ComposableContent>? = null,
    @SerialName(value = "vat")
    val defaultVat: Double,
    val settings: BusinessSettingsDto,
    val address: BusinessAddressDto,
    @SerialName(value = "mid")
    val merchantId: String? = null,
    val terminalId: String? = null,
    @SerialName(value = "merchantCategoryCode")
    val mcc: String,
    val yazaraTerminals: List<YazaraTerminal>,
    val devices: List<DeviceDto> = emptyList(),
    val resellerName: String? = null,
    val softwareVendorName: String? = null,
    val businessRegistrationNumber: String? = null,
    val vatNumber: String? = null,
    val twoLetterCountryCode: String? = null,
    val fiscalization: FiscalizationDto? = null,
)
