/*
 * Transaction error details; only errorMessage has no default, so every caller must pass it.
 */
package app.model

data class TrxErrorDetails(
        val acquirerResponseCode: String? = null,
        val errorCode: Int? = null,
        val errorMessage: String?,
        val processorErrorCode: Int? = null,
        val processorErrorSubCode: Int? = null,
        val processorErrorMessage: String? = null)
