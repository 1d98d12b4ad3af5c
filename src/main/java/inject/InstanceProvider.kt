package inject

/** Provides an instance on each call. */
interface InstanceProvider {
    fun get(): Any
}
