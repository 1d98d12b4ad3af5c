package httpcall

import app.http.HttpResponseCall
import io.ktor.utils.io.ByteChannel

class ResponseReleaser(
    private val handler: ResponseHandler,
    private val call: HttpResponseCall
) {
    suspend fun release() {
        // A failing handler must not stop the body from being drained below.
        try {
            handler.action.invoke(call)
        } catch (cause: Throwable) {
            // errors thrown by the handler are ignored
        }

        // drain whatever the handler left unread
        with(call.content as ByteChannel) {
            if (!isClosedForRead) {
                discard()
            }
        }
    }
}
