package snapshot

/** A fixed set of header entries that a HeaderMap can be copied from. */
class ReadOnlyHeaders(val entries: Map<Any, Any?>)
