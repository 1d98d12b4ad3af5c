/*
 * Result that wraps a deeplink error type; toString labels it Error.
 */
package app.model

import app.util.AmountMath

data class ErrorResult(val errorType: DeeplinkErrorType) : AmountMath() {
    override fun toString(): String {
        return "Error(errorType=$errorType)"
    }
}
