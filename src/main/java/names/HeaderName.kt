package names

/** Key of an attribute in a HeaderMap, as it is sent. */
interface HeaderName {
    val name: String
}
