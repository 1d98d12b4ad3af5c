/*
 * Returns the text payload of a Ktor text frame as a String.
 */
package app.websocket

import io.ktor.websocket.Frame
import io.ktor.websocket.readText

object FrameReader {
    fun readText(frame: Frame.Text): String = frame.readText()
}
