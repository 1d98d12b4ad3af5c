package loading

/** Shows or hides the app's progress overlay while a payment or refund is prepared. */
interface LoadingIndicator {
    fun setLoading(progress: Boolean, animate: Boolean)
}

/** Static form of [LoadingIndicator.setLoading] with the overlay's animation on. */
object LoadingUtils {
    @JvmStatic
    fun setLoading(indicator: LoadingIndicator, loading: Boolean) = indicator.setLoading(loading, true)
}
