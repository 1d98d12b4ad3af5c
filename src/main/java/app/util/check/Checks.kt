/*
 * verify throws an IllegalStateException, its message marked as an internal assertion failure,
 * whenever condition is false.
 */
package app.util.check

/** Internal consistency checks. */
object Checks {
    fun verify(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException("INTERNAL ASSERTION FAILED: $message")
    }
}
