package app.auth2

/**
 * Headers that every request of a client carries; ApiClient's interceptor sets each one that the
 * request does not set itself.
 */
class RemotePathDefaults(val headers: Map<String, String> = emptyMap())
