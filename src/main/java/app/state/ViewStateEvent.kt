package app.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * <p>
 * use this with runOnce()
 * <p>
 * it will allow you to do the one time actions on specific view state event
 */
data class ViewStateEvent(val payload: Any?) {
    private val consumed = AtomicBoolean(false)
    fun runOnce(action: (Any?) -> Unit) {
        // getAndSet makes the check and the mark atomic, so the action runs once per event, even
        // when the same state is rendered again.
        val originalValue = consumed.getAndSet(true)
        if (originalValue.not()) {
            action(payload)
        }
    }

    /** runOnce for a main-screen callback (MainActivityCallback) taking the payload. */
    fun consume(action: (Any?) -> Any?) = runOnce { action(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ViewStateEvent
        if (payload != other.payload) return false
        // consumed compares by identity, so two events with equal payloads are still unequal.
        if (consumed != other.consumed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }

    /**
     * Leaves out the consumed flag.
     */
    override fun toString(): String {
        return "ViewStateEvent(payload=$payload)"
    }
}
