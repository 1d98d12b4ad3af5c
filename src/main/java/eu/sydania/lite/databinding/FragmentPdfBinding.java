package eu.sydania.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pdfview.PDFView;

/**
 * Views of layout fragment_pdf; PdfBindingFunction looks them up.
 */
public final class FragmentPdfBinding implements ViewBinding {
   public final MaterialButton pdfCta;
   public final PDFView pdfView;
   public final LinearLayout rootView;

   public FragmentPdfBinding(LinearLayout rootView, MaterialButton pdfCta, PDFView pdfView) {
      this.rootView = rootView;
      this.pdfCta = pdfCta;
      this.pdfView = pdfView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
