/*
 * Extension helpers for image loading: quiet closing, MIME lookup from a URL's extension, an
 * attach tracker cached in a view tag, asset-uri detection and turning a size constraint into a
 * pixel value.
 */
package app.util

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import app.constraint.Constraint
import app.constraint.Dimension
import ui.ExactSize
import app.view.AttachTracker
import eu.sydania.lite.R
import java.io.Closeable
import okhttp3.Headers

object ImageUtils {

    val SUPPORTED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE
    val EMPTY_HEADERS = Headers.Builder().build()
    /**
     * Runtime exceptions still propagate; only checked exceptions thrown by close are ignored.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) { /* Do nothing. */
        }
    }

    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url.isNullOrBlank()) return null

        // Remove the fragment and query from the url.
        val cleanUrl = url
            .substringBefore('#')
            .substringBefore('?')

        // Remove any leading paths and query the file extension.
        val extension = cleanUrl.substringAfterLast('/', cleanUrl).substringAfterLast('.', "")
        return getMimeTypeFromExtension(extension)
    }

    fun View.getOrCreateAttachTracker(): AttachTracker {
        // Checks the tag again inside the lock, so two threads racing on one view end up sharing a
        // single tracker and listener.
        return getTag(R.id.coil_tag_attach_tracker) as? AttachTracker ?: synchronized(this) {
            (getTag(R.id.coil_tag_attach_tracker) as? AttachTracker) ?: run {
                val tracker = AttachTracker()
                addOnAttachStateChangeListener(tracker)
                setTag(R.id.coil_tag_attach_tracker, tracker)
                tracker
            }
        }
    }
    fun Uri.isAndroidAssetUri() = scheme == "file" && pathSegments.firstOrNull() == "android_asset"

    /**
     * An exact size passes through; any other constraint gives Int.MIN_VALUE for width and
     * Int.MAX_VALUE for height.
     */
    fun Constraint.toSize(dimension: Dimension): Int {
        return when (this) {
            is ExactSize -> size
            else -> when (dimension) {
                Dimension.Width -> Int.MIN_VALUE
                Dimension.Height -> Int.MAX_VALUE
            }
        }
    }
}
