/*
 * Builds the PDF fragment's view binding from an inflated root by looking up the call-to-action
 * button first and then the PDF view, throwing NullPointerException that names the first one
 * missing.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.pdfview.PDFView
import eu.sydania.lite.R
import eu.sydania.lite.databinding.FragmentPdfBinding

object PdfBindingFunction : (View) -> FragmentPdfBinding {

    override fun invoke(view: View): FragmentPdfBinding {
        // Remembers the id of the view that could not be found for the error message
        var id = R.id.pdf_cta
        val materialButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (materialButton != null) {
            id = R.id.pdf_view
            val pdfView = ViewBindings.findChildViewById<PDFView>(view, id)
            if (pdfView != null) {
                // The root is cast to LinearLayout, so the layout's root view must be one.
                return FragmentPdfBinding(view as LinearLayout, materialButton, pdfView)
            }
        }
        // id still holds the button's id if the button was missing, and the PDF view's id
        // otherwise.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
