package payment2

/** Status of a web-dashboard payment sent back over the socket; the wire value is the name. */
enum class PaymentStatus { processing, successful, failed, aborted, failedAborting }
