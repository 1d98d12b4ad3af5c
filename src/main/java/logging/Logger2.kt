/*
 * Fans every log call out to each planted BaseTracker. The overloads differ only in their priority
 * and in the form the message takes, and all of them end in the LogPriority overload, which walks
 * the trees.
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger: holds the planted trees and hands each line to all of them, in planting order.
 * Integer priorities are android.util.Log's (VERBOSE = 2 to ASSERT = 7).
 */
object Logger2 {
    /**
     * Iteration runs over a snapshot, so a tree planted while a line is being logged causes no
     * ConcurrentModificationException; that tree receives lines from the next call on.
     */
    private val trees = CopyOnWriteArrayList<BaseTracker>()

    @JvmStatic
    fun plant(tree: BaseTracker) {
        // Duplicates are kept, so a tree planted twice receives every line twice.
        trees.add(tree)
    }

    @JvmStatic
    fun log(tag: String?, priority: LogPriority, message: String?, t: Throwable?) {
        for (tree in trees) tree.log(tag, priority, message, t)
    }

    /**
     * The integer maps to an enum index by subtracting Log.VERBOSE (2). For example, Log.WARN (5)
     * gives index 3, which is WARN. Any value outside 2..7 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    @JvmOverloads
    fun log(tag: String? = null, priority: Int, message: String?, t: Throwable? = null) =
        log(tag, LogPriority.entries[priority - Log.VERBOSE], message, t)

    @JvmStatic
    fun log(message: String, throwable: Throwable? = null) = log(null, Log.DEBUG, message, throwable)

    /**
     * The lambda runs before any tree is asked, even when none is planted.
     */
    fun log(tag: String? = null, priority: Int = Log.DEBUG, message: () -> String) = log(tag, priority, message(), null)

    fun d(message: String, throwable: Throwable? = null) = log(null, Log.DEBUG, message, throwable)

    fun d(source: String? = null, message: () -> String) = log(source, Log.DEBUG, message(), null)

    fun i(message: String, throwable: Throwable? = null) = log(null, Log.INFO, message, throwable)

    fun i(source: String? = null, message: () -> String) = log(source, Log.INFO, message(), null)

    fun w(message: String, throwable: Throwable? = null) = log(null, Log.WARN, message, throwable)

    fun e(message: String, throwable: Throwable? = null) = log(null, Log.ERROR, message, throwable)

    fun debug(message: String, throwable: Throwable? = null) = d(message, throwable)

    fun info(message: String, throwable: Throwable? = null) = i(message, throwable)

    fun warn(message: String, throwable: Throwable? = null) = w(message, throwable)

    fun error(message: String, throwable: Throwable? = null) = e(message, throwable)
}
