package app.state

import java.util.concurrent.atomic.AtomicBoolean

class SingleShotAction {
    private val invoked = AtomicBoolean(false)

    /**
     * only the first call to this function will do something
     */
    fun runOnce(action: () -> Unit) {
        // getAndSet makes the check and the mark one atomic step, so only one caller ever sees
        // false, even across threads.
        val originalValue = invoked.getAndSet(true)
        if (originalValue.not()) {
            action()
        }
    }

    /** runOnce for a main-screen action (MainActivityAction). */
    fun consume(action: () -> Any?) = runOnce { action() }

    /** consume as its callers invoke the pending event with its action. */
    operator fun invoke(action: () -> Any?) = consume(action)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SingleShotAction
        // AtomicBoolean keeps identity equality, so two separate instances are never equal.
        if (invoked != other.invoked) return false
        return true
    }

    override fun hashCode(): Int {
        return invoked.hashCode()
    }
}
