package app.auth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The verification status of a business as the backend sends it. */
@Serializable
@SerialName("eu.sydania.lite.common.remote.BusinessStatusDto")
enum class BusinessStatus {
    @SerialName("pendingAction")
    PendingAction,

    @SerialName("pendingVerification")
    PendingVerification,

    @SerialName("verified")
    Verified,

    @SerialName("unverified")
    Unverified,
}
