package app.data.path

/** A slash-separated resource path, e.g. "users/u1/posts"; even paths name documents, odd ones collections. */
data class ResourcePath(val segments: List<String>) {
    fun lastSegment(): String = segments.last()

    /** The parent path: this path without its last segment. */
    fun popLast(): ResourcePath = ResourcePath(segments.dropLast(1))

    override fun toString(): String = segments.joinToString("/")
}
