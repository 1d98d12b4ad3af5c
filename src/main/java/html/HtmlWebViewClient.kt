/*
 * Lets the WebView load links itself, except links to host wa.me, which open through an
 * ACTION_VIEW intent started by the fragment.
 */
package html

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class HtmlWebViewClient(private val fragment: HtmlFragment) : WebViewClient() {
  override fun shouldOverrideUrlLoading(
    view: WebView,
    request: WebResourceRequest
  ): Boolean {
    val url = request.url
    val host = url.getHost()
    return if (host == "wa.me") {
      val intent = Intent(Intent.ACTION_VIEW, url)
      fragment.startActivity(intent)
      // Returning true keeps the WebView from loading that link.
      true
    } else {
      super.shouldOverrideUrlLoading(view, request)
    }
  }
}
