/*
 * Turns an inflated fragment view into a WebViewBinding, throwing with the resource name when no
 * child has the id webview.
 */
package html

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import binding.WebViewBinding
import eu.sydania.lite.R

object HtmlBindingFunction : (View) -> WebViewBinding {
  override fun invoke(view: View): WebViewBinding {
    val webview: WebView? = ViewBindings.findChildViewById<WebView>(view, R.id.webview)
    return if (webview == null) {
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.webview)}")
    } else {
      // The root is cast to FrameLayout, so a root of any other type fails with
      // ClassCastException.
      WebViewBinding(view as FrameLayout, webview)
    }
  }
}
