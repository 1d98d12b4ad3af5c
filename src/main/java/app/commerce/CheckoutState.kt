package app.commerce

/** What SessionInfoBuilder.build() gathers, each value as the builder held it. */
data class CheckoutState(
    val sdkVersion: String?,
    val gmpAppId: String?,
    val platform: Any?,
    val installationUid: Any?,
    val itemsState: String?,
    val currentState: String?,
    val buildVersion: Any?,
    val displayVersion: Any?,
    val appIdentity: Any?,
    val developerInfo: Any?,
    val userInfo: Any?,
)
