/*
 * Holds a FrameLayout root and the WebView inside it, passed in ready-made, and hands back the
 * root from getRoot.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final WebView webView;

   public WebViewBinding(FrameLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
