package app.auth2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the extra tip button of the business does: a custom amount, or rounding the total up. */
@Serializable
@SerialName("eu.sydania.lite.common.remote.CustomTipButtonTypeDto")
enum class CustomTipButtonType {
    @SerialName("customTip")
    Custom,

    @SerialName("roundUp")
    RoundUp,
}
