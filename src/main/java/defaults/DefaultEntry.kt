package defaults

/** A default value provided under [id]. */
data class DefaultEntry(val id: Int)
