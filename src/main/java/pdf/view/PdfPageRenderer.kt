/*
 * Presents a PDF as one tall image for a tiled image view, with the pages stacked top to bottom.
 * init opens the file and sizes every page from the first one. decodeRegion finds the pages a
 * requested rectangle overlaps and draws each into one bitmap through a scale-and-translate
 * matrix. recycle releases the renderer and descriptor. init must run first, since it sets the
 * renderer and page sizes that the other methods use.
 */
package pdf.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.pdfview.PDFView
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import java.io.File
import kotlin.math.ceil
import kotlin.math.floor

class PdfPageRenderer(private val view: PDFView, private val file: File, private val scale: Float) :
    ImageRegionDecoder {

    private lateinit var descriptor: ParcelFileDescriptor

    private lateinit var renderer: PdfRenderer

    /**
     * Scaled size of page 0 in pixels, used for every page; both stay 0 until init runs.
     */
    private var pageWidth = 0
    private var pageHeight = 0

    private val backgroundColor: Int = Color.WHITE

    @Override
    override fun init(context: Context?, uri: Uri): Point {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(descriptor)
        val page = renderer.openPage(0)
        // The float product is truncated by toInt, so scale 2 and width 595 give 1190.
        pageWidth = (((scale * page.width).toFloat())).toInt()
        pageHeight = (((scale * page.height).toFloat())).toInt()
        if (renderer.pageCount > 15) { // large document
            view.setHasBaseLayerTiles(false)
        } else if (renderer.pageCount == 1) { // single page document
            view.setMinimumScaleType(1)
        }
        page.close()
        // The height is pageCount times one page height, so 3 pages of 1190 give 3570.
        return Point(pageWidth, renderer.pageCount * pageHeight)
    }

    @Override
    override fun isReady() = pageWidth > 0 && pageHeight > 0

    @Override
    override fun decodeRegion(tileRegion: Rect, inSampleSize: Int): Bitmap {

        // With pageHeight 1000 and a tile spanning 1500..2500, first is floor(1.5)=1 and last is
        // ceil(2.5)-1=2; a bottom of exactly 2000 gives last 1.
        var firstVisiblePage = floor(tileRegion.top.toDouble() / pageHeight).toInt() //starts from zero to (pageCount - 1)
        var lastVisiblePage = ceil(tileRegion.bottom.toDouble() / pageHeight).toInt() - 1

        val tile = Bitmap.createBitmap(
            tileRegion.width() / inSampleSize,
            tileRegion.height() / inSampleSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(tile)
        canvas.drawColor(backgroundColor)
        canvas.drawBitmap(tile, 0f, 0f, null)
        var currentPage = firstVisiblePage

        var pageIndex = 0
        if (firstVisiblePage <= lastVisiblePage) {
            while (true) {
                // PdfRenderer allows one open page at a time, so opening, rendering and closing
                // stay under one lock shared by concurrent decode calls.
                synchronized (renderer) {
                        val page = renderer.openPage(currentPage)
                        val matrix = getPdfToBitmapTransform(tileRegion, pageIndex, firstVisiblePage, inSampleSize)
                        page.render(tile, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        page.close()
                }
                if (currentPage == lastVisiblePage) break
                pageIndex++
                currentPage++
            }
        }
        return tile
    }

    @Override
    override fun recycle() {
        // Zero sizes make isReady() report not ready after release.
        renderer.close()
        descriptor.close()
        pageWidth = 0
        pageHeight = 0
    }

    // pageIndex counts from the first visible page, whose top offset is taken from the tile region
    private fun getPdfToBitmapTransform(tileRegion: Rect, pageIndex: Int, firstPage: Int, inSampleSize: Int): Matrix {
        val matrix = Matrix()
        val localScale = scale / inSampleSize
        matrix.setScale(localScale, localScale)
        val dX = -tileRegion.left / inSampleSize
        // In the 1500..2500 example at sample size 1, dY is -500, so page 1 draws at y -500 and
        // page 2 at +500.
        val dY = -((tileRegion.top - pageHeight * firstPage) / inSampleSize)
        matrix.postTranslate(dX.toFloat(), pageHeight / inSampleSize.toFloat() * pageIndex + dY)
        return matrix
        }
}
