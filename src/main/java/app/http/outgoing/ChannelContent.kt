/*
 * Presents a given byte channel as readable content, taking headers, length, type and status from
 * an existing read session, so only the body's source differs.
 */
package app.http.outgoing

import io.ktor.utils.io.ByteReadChannel
import net.velsania.ChannelRead
import net.velsania.ReadSession
import net.http.AppLifecycleProvider
import net.http.DownloadState
import net.http.Headers

internal class ChannelContent(originalContent: ReadSession, private val channel: ByteReadChannel) : ChannelRead() {
    /**
     * Each value is read from originalContent once, when the object is built.
     */
    override val headers: Headers = originalContent.b()
    override val contentLength: Long? = originalContent.a()
    override val contentType: DownloadState = originalContent.d()
    override val status: AppLifecycleProvider = originalContent.c()

    override fun getChannel(): ByteReadChannel = channel
}
