package duration

/** The monotonic clock that time marks read: nanoseconds from an arbitrary origin. */
object MonoClock {
    fun read(): Long = System.nanoTime()
}
