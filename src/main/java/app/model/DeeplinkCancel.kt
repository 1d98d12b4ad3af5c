package app.model

import app.session2.ParcelReader

/**
 * toString labels this Cancel rather than using the class name.
 */
data class DeeplinkCancel(val deeplinkCancelData: DeeplinkCancelData) : ParcelReader() {
    override fun toString(): String {
        return "Cancel(deeplinkCancelData=$deeplinkCancelData)"
    }
}
