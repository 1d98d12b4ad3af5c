package app.http.client

/** Creates a fresh [p6.k_2] on each call. */
internal object AttributesFactory : () -> io.ktor.util.Attributes {
    /**
     * Each call returns a new instance, so callers never share attributes.
     */
    override fun invoke(): io.ktor.util.Attributes = io.ktor.util.Attributes()
}
