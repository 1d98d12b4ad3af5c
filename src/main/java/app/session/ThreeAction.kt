package app.session

import java.util.concurrent.atomic.AtomicReference

/** The session store: its data flow, and the session data last read from it (SessionCollector keeps it current). */
class ThreeAction(val dataFlow: OneAction) {
    val latestData = AtomicReference<AmountInputEffect?>()
}
