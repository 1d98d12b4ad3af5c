/*
 * Event wrapping a single ParcelReader, held as deeplinkIntent.
 */
package app.event3

import app.session2.ParcelReader

data class NewDeepLinkDetected(val deeplinkIntent: ParcelReader) : BaseEvent()
