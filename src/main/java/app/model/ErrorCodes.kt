package app.model

/** The payment processor's error code with the SDK's internal code and sub-code. */
data class ErrorCodes(val processorErrorCode: Int, val internalErrorCode: Int, val internalErrorSubCode: Int)
