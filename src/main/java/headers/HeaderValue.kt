package headers

/** A value stored under a HeaderKey. */
class HeaderValue(val value: Any?)
