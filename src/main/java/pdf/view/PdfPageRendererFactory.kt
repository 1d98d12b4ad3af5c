package pdf.view

import com.pdfview.PDFView
import f3.b_2
import f3.c

/**
 * view.A0 must be set before a() is called, or !! throws.
 */
class PdfPageRendererFactory(private val view: PDFView) : b_2<c> {

    @Override
    override fun a(): c {
        return PdfPageRenderer(
            view,
            view.A0!!,
            view.B0
        )
    }
}
