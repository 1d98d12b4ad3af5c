/*
 * Decodes the backend's reason for refusing a deposit by its serial name.
 */
package app.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why the backend refuses a deposit (EligibilityResponseDto.reason). */
@Serializable
enum class EligibilityReason {
    /**
     * The JSON carries these camel-case strings rather than the constant names.
     */
    @SerialName("maxAmount") MaxAmount,
    @SerialName("maxDeposits") MaxDeposits,
    @SerialName("totalBalance") TotalBalance,
    @SerialName("depositDisabled") DepositDisabled,
}
