package app.model

/** Why a deeplink request was answered with an error (ErrorResult) instead of a transaction. */
sealed class DeeplinkErrorType

/** The request's idempotency key was already used by an earlier transaction. */
data object IdempotencyKeyAlreadyProcessed : DeeplinkErrorType()

/** The transaction to refund could not be looked up. */
data object OriginalTransactionError : DeeplinkErrorType()

/** No transaction has the id the refund names. */
data object OriginalTransactionNotFound : DeeplinkErrorType()

/** The transaction the refund names cannot be refunded. */
data object RefundNotAllowed : DeeplinkErrorType()

/** The payment could not reach the backend or the card reader's host. */
data object ConnectionError : DeeplinkErrorType()

/** A deposit (negative amount) asked of a business whose user details allow no deposits. */
data object DepositNotSupported : DeeplinkErrorType()

/** The payment failed for any other reason. */
data object GenericError : DeeplinkErrorType()
