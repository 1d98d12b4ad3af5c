package app.support.util

import io.ktor.client.plugins.logging.Logger
import logging.Logger2
import okio.Path

/**
 * The constructor fixes type (Int as given, Boolean gives 10). As the HTTP client's logger it writes
 * each line to the app's log.
 */
public class MultiHelper : Logger {
    public constructor(i: Int) {
        type = i
    }

    public constructor(flag: Boolean) {
        type = 10
    }

    /**
     * Selects the behaviour of the methods that depend on it.
     */
    public val type: Int

    override fun log(line: String) {
            Logger2.log(line)
        }

    companion object {
        @JvmStatic
        fun isNotClassFile(source: Path): Boolean {
            // The suffix test ignores case, so "Foo.CLASS" counts as a class file.
            return !source.name.endsWith(".class", true)
        }
    }
}
