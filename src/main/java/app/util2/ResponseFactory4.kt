/*
 * Returns the first three arguments as a Triple and discards the fourth.
 */
package app.util2

object ResponseFactory4: Function4<Any?, Any?, Any?, Any?, Triple<Any?, Any?, Any?>> {
    override operator fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Triple<Any?, Any?, Any?> {
        return Triple(first, second, third)
    }
}
