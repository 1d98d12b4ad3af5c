/*
 * Converts image request data into another form chosen by kind. Kind 0 wraps bytes in a
 * ByteBuffer, 1 turns a file URI into a File, and 2 turns an HttpUrl into a string. Kind 3 turns a
 * resource id into an android.resource URI, 4 rewrites a named android.resource URI to use its
 * numeric id, and any other kind parses a string as a URI. The data must have the type its kind
 * expects, or the cast throws ClassCastException. A null result means the data is not accepted for
 * that kind.
 */
package mapping

import android.content.res.Resources
import android.net.Uri
import app.util.ImageUtils
import image.CacheKey
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

class UriMapper(
    val kind: Int
) {
    fun map(data: Any, options: CacheKey): Any? =
        when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // Only URIs that are not assets, have no scheme or the file scheme, and have an
                // absolute path with at least one segment become files.
                if (ImageUtils.isAndroidAssetUri(uri) || uri.scheme.let { it != null && it != "file" } ||
                    !uri.path.orEmpty().startsWith('/') || uri.pathSegments.firstOrNull() == null
                ) {
                    null
                } else {
                    // The scheme is removed before building the File, so the File is created from
                    // the URI string without its scheme.
                    File(
                        (uri.scheme
                            ?.let { uri.buildUpon().scheme(null).build() } ?: uri)
                            .toString()
                    )
                }
            }

            2 -> (data as HttpUrl).toString()
            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    // An id with no resource entry returns null instead of throwing.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme != "android.resource") {
                    null
                } else if (uri.authority.let { it == null || it.isBlank() } || uri.pathSegments.size != 2) {
                    null
                } else {
                    val authority = uri.authority.orEmpty()
                    // getResourcesForApplication throws NameNotFoundException if no package
                    // matches the authority.
                    val resources = options.context.packageManager.getResourcesForApplication(authority)
                    val id = resources.getIdentifier(
                        uri.pathSegments[1],
                        uri.pathSegments[0],
                        authority
                    )
                    // getIdentifier returns 0 when the name is not found, so check throws
                    // IllegalStateException.
                    check(id != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse("android.resource://$authority/$id")
                }
            }

            else -> Uri.parse(data as String)
        }
}
