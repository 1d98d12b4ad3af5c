/*
 * An AsyncTask that creates and initialises a page decoder off the main thread, then hands it to a
 * SubsamplingView on the main thread. doInBackground reads the source width and height and the
 * EXIF orientation. It returns them as a three-element array, and onPostExecute unpacks it. The
 * decoder and any exception travel between the two steps through instance fields, which AsyncTask
 * makes visible to onPostExecute. View, context and factory are held weakly. If any of them has
 * been collected, no decoding happens and onPostExecute leaves the view untouched.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import app.decoder.DecoderFactory;
import app.decoder.PageRenderer;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TilesInitTask extends AsyncTask<Void, Void, int[]> {
    /**
     * Weak references avoid pinning the view, context or factory while the task runs.
     */
    public final WeakReference<SubsamplingView> viewRef;
    public final WeakReference<Context> contextRef;
    public final WeakReference<DecoderFactory> decoderFactoryRef;
    public final Uri uri;
    /**
     * This is set in the background and read in onPostExecute. It can be non-null even when the
     * result is null, if init threw after create succeeded.
     */
    public PageRenderer decoder;
    /**
     * This is set only when the background step threw.
     */
    public Exception exception;

    public TilesInitTask(SubsamplingView view, Context context,
            DecoderFactory decoderFactory, Uri source) {
        this.viewRef = new WeakReference<>(view);
        this.contextRef = new WeakReference<>(context);
        this.decoderFactoryRef = new WeakReference<>(decoderFactory);
        this.uri = source;
    }

    @Override
    public final int[] doInBackground(Void... params) {
        Uri uri = this.uri;
        try {
            String sourceUri = uri.toString();
            Context context = contextRef.get();
            DecoderFactory decoderFactory = decoderFactoryRef.get();
            SubsamplingView view = viewRef.get();
            // If any weak reference is already cleared, nothing is decoded and null is returned.
            if (context != null && decoderFactory != null && view != null) {
                view.debug("TilesInitTask.doInBackground");
                // Each run creates a fresh decoder instead of reusing one from the view.
                decoder = (PageRenderer) decoderFactory.create();
                // init yields the source dimensions as a Point.
                Point dimensions = decoder.init(context, uri);
                int exifOrientation = SubsamplingView.getExifOrientation(view, context, sourceUri);

                // The order is width, height, orientation. onPostExecute relies on exactly this
                // order and length.
                return new int[] { dimensions.x, dimensions.y, exifOrientation };
            }
        } catch (Exception e) {
            List validOrientations = SubsamplingView.validOrientations;
            Log.e("n", "Failed to initialise bitmap decoder", e);
            exception = e;
        }
        return null;
    }

    @Override
    public final void onPostExecute(int[] xyo) {
        // The view may have been collected while the task ran. In that case nothing is applied.
        final SubsamplingView subsamplingView = viewRef.get();
        if (subsamplingView != null) {
            PageRenderer decoder = this.decoder;
            // Work is applied only with a decoder and a complete three-value result. A null result
            // from a cleared reference or an exception falls through.
            if (decoder != null && xyo != null && xyo.length == 3) {
                int sWidth = xyo[0];
                int sHeight = xyo[1];
                int sOrientation = xyo[2];
                // The view's fields are updated while holding the view's monitor, so other code
                // locking on the view sees them change together.
                synchronized (subsamplingView) {
                    subsamplingView.debug("onTilesInited sWidth=%d, sHeight=%d, sOrientation=%d", sWidth, sHeight,
                            subsamplingView.orientation);
                    // A different image size than the one already known: drop the current state
                    if (subsamplingView.sWidth > 0 && subsamplingView.sHeight > 0
                            && (subsamplingView.sWidth != sWidth || subsamplingView.sHeight != sHeight)) {
                        // A previously loaded bitmap is recycled only if it is not flagged as
                        // cached. The three bitmap fields are then reset together.
                        subsamplingView.reset(false);
                        Bitmap bitmap = subsamplingView.bitmap;
                        if (bitmap != null) {
                            if (!subsamplingView.bitmapIsCached) {
                                bitmap.recycle();
                            }
                            subsamplingView.bitmap = null;
                            subsamplingView.bitmapIsPreview = false;
                            subsamplingView.bitmapIsCached = false;
                        }
                    }
                    // All four source fields are assigned before checkReady, so the readiness
                    // check sees the new decoder and size.
                    subsamplingView.decoder = decoder;
                    subsamplingView.sWidth = sWidth;
                    subsamplingView.sHeight = sHeight;
                    subsamplingView.sOrientation = sOrientation;
                    subsamplingView.checkReady();
                    // The base layer is built here only when the image is not yet loaded and both
                    // max tile sizes are positive and not Integer.MAX_VALUE. The view also needs a
                    // non-zero size. If any of these fails, it is skipped.
                    if (!subsamplingView.checkImageLoaded()
                            && subsamplingView.maxTileWidth > 0 && subsamplingView.maxTileWidth != Integer.MAX_VALUE
                            && subsamplingView.maxTileHeight > 0 && subsamplingView.maxTileHeight != Integer.MAX_VALUE
                            && subsamplingView.getWidth() > 0 && subsamplingView.getHeight() > 0) {
                        subsamplingView.initialiseBaseLayer(
                                new Point(subsamplingView.maxTileWidth, subsamplingView.maxTileHeight));
                    }
                    // The view is redrawn and remeasured so the new source size takes effect.
                    subsamplingView.invalidate();
                    subsamplingView.requestLayout();
                }
            } else if (exception != null) {
                List validOrientations = SubsamplingView.validOrientations;
            }
        }
    }
}
