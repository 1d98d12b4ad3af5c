package pdf.view

import com.pdfview.PDFView
import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder

/**
 * view.file must be set before make() is called, or !! throws.
 */
class PdfPageRendererFactory(private val view: PDFView) : DecoderFactory<ImageRegionDecoder> {

    @Override
    override fun make(): ImageRegionDecoder {
        return PdfPageRenderer(
            view,
            view.file!!,
            view.pageScale
        )
    }
}
