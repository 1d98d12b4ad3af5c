/*
 * Clock function that returns the current system time in milliseconds.
 */
package app.util

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
