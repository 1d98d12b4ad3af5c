package app.cache

import app.util.closeQuietly
import math.AmountMath
import stream.DataStream
import java.io.File

/**
 * Hands out an already opened [DataStream] until it is closed; [file] has to be a directory.
 */
class DiskCache(
    private val cachedStorage: DataStream?,
    file: File,
    override val options: AmountMath,
) : DiskCacheBase() {

    init {
        if (!file.isDirectory) {
            throw IllegalArgumentException("cacheDirectory must be a directory.")
        }
    }

    /**
     * The getter and close share the instance lock, so no caller gets the stream once close has
     * finished.
     */
    @get:Synchronized
    override val storage: DataStream
        get() {
            // After close this throws IllegalStateException; a null stream throws
            // NullPointerException instead.
            check(!closed) { "closed" }
            return cachedStorage!!
        }

    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        cachedStorage?.closeQuietly()
    }
}
