package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2 as Logger

/**
 * Loads a [Bitmap] for a [String] URL using coroutines.
 */
object BitmapLoader {

    /**
     * Loads a [Bitmap]. This function runs the image request on [Dispatchers.IO].
     *
     * @param context an [Context]
     * @param url an [String]
     * @return the loaded [Bitmap], or null if the request did not succeed
     */
    suspend fun loadBitmap(
        context: Context,
        url: String
    ): Bitmap? {
        Logger.log(null, 3, "Load bitmap from: $url", null)
        val start = TimeSource.Monotonic.markNow()
        val imageLoader = context.imageLoader
        // Hardware bitmaps are disabled so the result is a software bitmap whose pixels can be
        // read.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()

        // Any result other than SuccessResult becomes null rather than an exception.
        val bitmap = withContext(context = Dispatchers.IO) {
            (imageLoader.execute(imageRequest) as? SuccessResult)?.drawable?.toBitmap()
        }
        val elapsed = start.elapsedNow()
        // Timing is logged only on success, so a null result returns without a second log line.
        if (bitmap != null) {
            Logger.log(null, 3, "Bitmap was loaded in $elapsed", null)
        }
        return bitmap
    }
}
