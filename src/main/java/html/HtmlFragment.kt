/*
 * Shows the url of an HtmlKey in a WebView with zoom gestures, JavaScript and DOM storage enabled.
 * Its three lazies all run HtmlFragmentLambda, picked by kind. Each is first read in onViewCreated
 * or onResume, after the fragment is attached.
 */
package html

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.datastore.AppSettingsRepository
import app.util2.setAppLanguage
import binding.WebViewBinding
import util.viewBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.ProviderHolder

class HtmlFragment() : Fragment(R.layout.fragment_html) {
  private val keyLazy: Lazy<Any> = lazy(HtmlFragmentLambda(this, 0))

  val binding: WebViewBinding by this.viewBinding<WebViewBinding>(HtmlBindingFunction)

  private val backDispatcher: Lazy<Any> = lazy(
    HtmlFragmentLambda(
      this,
      1
    )
  )

  private val appComponent: Lazy<Any> = lazy(
    HtmlFragmentLambda(
      this,
      2
    )
  )

  override fun onResume() {
    super.onResume()
    // appComponent actually yields the settings store (kind 2), and its current language is
    // reapplied to the activity on every resume.
    val language = (appComponent.value as AppSettingsRepository).currentSettings().language
    val activity = this.requireActivity()
    activity.setAppLanguage(language)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.backDispatcher.value as ProviderHolder).provider = HtmlFragmentLambda(this, 3)
    val key = keyLazy.value as HtmlKey
    this.binding.webView.getSettings().setBuiltInZoomControls(true)
    this.binding.webView.getSettings().setDisplayZoomControls(false)
    this.binding.webView.getSettings().setJavaScriptEnabled(true)
    this.binding.webView.getSettings().setDomStorageEnabled(true)
    this.binding.webView.setWebViewClient(HtmlWebViewClient(this))
    this.binding.webView.loadUrl(key.url)
  }
}
