/*
 * Holds two shared TaskHolder slots, a frame probe that does nothing, and a helper that boxes an
 * int into a new Integer object.
 */
package coroutines.internal

import app.task.TaskHolder
import kotlin.coroutines.Continuation as Continuation2

object CoroutineHelpers {

    var lazyHolder : TaskHolder? = null
    val defaultHolder: TaskHolder = TaskHolder(6)


    fun <T> probeFrameCreated(frame: Continuation2<T>) {
    }


    fun boxInt(int: Int): java.lang.Integer {
        return java.lang.Integer(int)
    }
}
