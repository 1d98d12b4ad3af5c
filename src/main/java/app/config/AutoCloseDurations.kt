package app.config

import kotlin.time.Duration

/**
 * How long the transaction result stays on screen before it closes by itself, for a card payment
 * started by another app and an online payment started from the web, each on success and failure.
 */
data class AutoCloseDurations(
    val cardSuccess: Duration,
    val cardFailure: Duration,
    val onlineSuccess: Duration,
    val onlineFailure: Duration,
)
