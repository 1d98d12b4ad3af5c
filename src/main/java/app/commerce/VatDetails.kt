package app.commerce

import eu.sydania.lite.common.domain.VatHolder

/**
 * Holds VAT breakdown and total.
 *
 * @param vatBreakdown A list of VAT rates and amounts
 * @param totalVat Total VAT across all items
 */
data class VatDetails(
    val vatBreakdown: List<VatHolder>,
    val totalVat: Double
)
