/*
 * Failed API result with an optional message, printed as Error(message=...).
 */
package app.commerce

data class ErrorResult(
    val message: String?
) : ApiResult() {
    override fun toString(): String = "Error(message=$message)"
}
