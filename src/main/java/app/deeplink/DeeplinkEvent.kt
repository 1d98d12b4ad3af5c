package app.deeplink

import android.net.Uri

/** What the deeplink response side tells its collectors besides errors. */
sealed class DeeplinkEvent {
    /** The abort answer was sent back on [uri]. */
    data class Abort(val uri: Uri) : DeeplinkEvent()

    /** One second of a broadcast's timer has passed. */
    data object TimerTick : DeeplinkEvent()
}
