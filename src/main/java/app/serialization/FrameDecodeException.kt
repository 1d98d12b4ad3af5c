package app.serialization

import io.ktor.websocket.Frame

/** A websocket frame that the converter cannot decode; [frame] is the frame, when it was read. */
class FrameDecodeException(message: String, val frame: Frame? = null) : Exception(message)
