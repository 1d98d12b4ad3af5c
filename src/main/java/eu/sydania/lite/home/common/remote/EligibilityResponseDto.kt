/*
 * Carries a serializable eligibility answer: a required allowed flag, plus message and reason that
 * may be omitted.
 */
package eu.sydania.lite.home.common.remote

import app.realtime.EligibilityReason
import kotlinx.serialization.Serializable

@Serializable
data class EligibilityResponseDto (
    val isAllowed : Boolean,
    val message : String? = null,
    val reason: EligibilityReason? = null
)
