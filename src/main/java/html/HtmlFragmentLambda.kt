/*
 * Serves HtmlFragment's lazies and back handler from one class, switching on kind: 0 reads the
 * HtmlKey from the stack arguments, 1 fetches the ProviderHolder service, 2 gets the app settings
 * store, and any other value handles back presses in the WebView.
 */
package html

import app.util2.getFragmentAppContainer
import app.util2.getStackArguments
import eu.sydania.lite.common.core.ProviderHolder
import com.zhuinden.simplestackextensions.fragmentsktx.backstack

class HtmlFragmentLambda(private val fragment: HtmlFragment, private val kind: Int) : () -> Any {

  override fun invoke(): Any =
    when (kind) {
      0 -> fragment.getStackArguments() as HtmlKey
      1 -> {
        // The back-click dispatcher has to be registered in one of the scopes before it can be looked up.
        val serviceTag = ProviderHolder::class.java.name
        val found = fragment.backstack.canFindService(serviceTag)
        // Throws IllegalStateException unless some scope registered that tag, as
        // HtmlKey.createServices does.
        check(found) { "Expected BackClickDispatcher" }
        fragment.backstack.lookupService<Any>(ProviderHolder::class.java.name) as ProviderHolder
      }
      2 -> fragment.getFragmentAppContainer().appSettingsStore
      else -> {
        val webView = fragment.binding.webView
        if (webView.canGoBack()) {
          fragment.binding.webView.goBack()
          true
        } else {
          false
        }
      }
    }
}
