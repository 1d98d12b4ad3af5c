package app.async

/** A query result that is either at hand ([ValueWrapper]) or fetched on [await] ([LazyGetterValue]). */
interface AsyncValue {
    val value: Any?

    suspend fun await(): Any?
}
