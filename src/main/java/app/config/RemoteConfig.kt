package app.config

/**
 * Being a data class, equal field values make two instances equal, which lets configFlow skip a
 * rebuilt config identical to the last one emitted.
 */
data class RemoteConfig(
    val configFetchIntervalMinutes: Long,
    val contactUsEmail: String,
    val registrationVerificationDaysMin: Long,
    val registrationVerificationDaysMax: Long,
    val timeAccuracyAllowedOffsetInSeconds: Long,
    val timeZoneCheckEnabled: Boolean,
    val wtaTimeoutSeconds: Long,
    val qrReviewEnabled: Boolean,
    val splitPaymentEnabled: Boolean,
    val onlinePaymentEnabled: Boolean,
    val autoCloseDuration: AutoCloseDurations,
    val minimumSaleAmount: Long,
    val posRegistrationEnabled: Boolean,
    val paxShowIccLight: Boolean,
    val helpCenterBaseWebUrl: String,
    val softDeclineResponseCodes: List<String>,
    val onlinePaymentSessionTimeoutSeconds: Long,
    /** Remote switch for sharing the receipt and review URLs over NFC (and the result screen's NFC hint). */
    val nfcShareEnabled: Boolean,
)
