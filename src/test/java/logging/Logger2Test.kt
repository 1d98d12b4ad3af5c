/*
 * Checks that Logger2 passes each call to every planted tracker. A recording tracker collects
 * priority and message in call order, and a LogSink is planted beside it, whose error output
 * Robolectric's ShadowLog captures.
 */
package logging

import android.util.Log
import app.logging.LogSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Logger2Test {
    @Test
    fun everyPlantedTreeGetsEachLineAtItsPriority() {
        val seen = mutableListOf<Pair<LogPriority, String?>>()
        Logger2.plant(object : BaseTracker() {
            override fun log(tag: String?, priority: LogPriority, msg: String?, t: Throwable?) {
                seen += priority to msg
            }
        })
        Logger2.plant(LogSink())

        // The platform's Int priority Log.WARN arrives at trackers as LogPriority.WARN, and a null
        // tag is accepted.
        Logger2.log(null, Log.WARN, "queue full", null)
        Logger2.e("print failed", IllegalStateException("no paper"))
        Logger2.d("Sync") { "retry 2" }

        assertEquals(
            listOf(LogPriority.WARN to "queue full", LogPriority.ERROR to "print failed", LogPriority.DEBUG to "retry 2"),
            seen
        )
        val error = ShadowLog.getLogs().single { it.type == Log.ERROR }
        // The throwable follows the message on the next line, so only the head of the entry is
        // checked.
        assertTrue(error.msg.startsWith("print failed\njava.lang.IllegalStateException: no paper"))
    }
}
