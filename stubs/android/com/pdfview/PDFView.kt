// Stand-in for com.pdfview.PDFView (a PDF view library from JitPack, which no registry serves here): a
// zoomable, tiled image view (the served subsampling-scale-image-view) whose tiles the library's region
// decoder, pdf.view.PdfPageRenderer in this tree, draws from the PDF file with PdfRenderer.
package com.pdfview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import pdf.view.PdfPageRendererFactory

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {
    /** The PDF shown, set by fromFile. */
    var file: File? = null

    /** Pixels per PDF point of the full-size image that tiles are cut from. */
    var pageScale = 3f

    fun fromFile(file: File): PDFView {
        this.file = file
        return this
    }

    fun show() {
        setRegionDecoderFactory(PdfPageRendererFactory(this))
        setImage(ImageSource.uri(Uri.fromFile(file)))
    }

    /** The served view has no switch for its low-resolution base layer; it keeps it for every document. */
    @Suppress("UNUSED_PARAMETER")
    fun setHasBaseLayerTiles(hasBaseLayerTiles: Boolean) {
    }
}
