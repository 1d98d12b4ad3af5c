package app.http.client

/** Creates a fresh [p6.k_2] on each call. */
internal object AttributesFactory : () -> p6.k_2 {
    /**
     * Each call returns a new instance, so callers never share attributes.
     */
    override fun invoke(): p6.k_2 = p6.k_2()
}
