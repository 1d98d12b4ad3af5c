/*
 * Serializable data nested in FiscalizationDto.posRT; all five fields are nullable strings that
 * default to null.
 */
package eu.sydania.lite.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class PosRTDto(
    val portalUrl: String? = null,
    val mid: String? = null,
    val acquirerCountry: String? = null,
    val acquirerFiscalCode: String? = null,
    val acquirerLegalName: String? = null,
)
