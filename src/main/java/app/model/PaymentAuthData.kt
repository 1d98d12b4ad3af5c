/*
 * Value pairing an admin code with a TrxFlow; toString prints both fields.
 */
package app.model

import analytics.TrxFlow

data class PaymentAuthData(val adminCode: String, val flowType: TrxFlow) {
    override fun toString(): String {
        return "PaymentAuthData(adminCode=$adminCode, flowType=$flowType)"
    }
}
