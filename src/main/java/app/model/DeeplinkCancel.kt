package app.model

import app.session2.ParcelReader

/**
 * toString labels this Cancel rather than using the class name.
 */
data class DeeplinkCancel(val deeplinkCancelData: DeeplinkCancelData) : ParcelReader() {
    /** The refund request, as the deeplink handler reads it. */
    val data: DeeplinkCancelData get() = deeplinkCancelData

    override fun toString(): String {
        return "Cancel(deeplinkCancelData=$deeplinkCancelData)"
    }
}
