/*
 * Holds a VAT percentage and a VAT amount, both kept as strings, for kotlinx.serialization. Its
 * equality, hash and toString are written by hand over both fields.
 */
package eu.sydania.lite.common.domain

import kotlinx.serialization.Serializable

@Serializable
class VatHolder(
    val vatPercentage: String,
    val vatAmount: String
) {
    /**
     * The comparison is textual, so "20" and "20.0" count as different percentages.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VatHolder) return false

        if (vatPercentage != other.vatPercentage) return false
        if (vatAmount != other.vatAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vatPercentage.hashCode()
        result = 31 * result + vatAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "VatHolder(vatPercentage=$vatPercentage, vatAmount=$vatAmount)"
    }
}
