/*
 * Once a page finishes loading, calls the superclass handler, sets skipNfcLocation on the
 * NfcAuthManager and asks it to fetch location with the stored FlagSink. The override goes through
 * handle with a fixed code, and the work runs only when that code's remainder selects it.
 */
package orion.acquila.libra.net;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ResultBridge extends WebViewClient {
    final NfcAuthManager manager;

    final FlagSink flag;

    public ResultBridge(final NfcAuthManager core, final FlagSink flag) {
        this.manager = core;
        this.flag = flag;
    }

    private Object handle(final int code, final Object... args) {
        switch (code % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            default: {
                return null;
            }
            case 2: {
                super.onPageFinished((WebView)args[0], (String)args[1]);
                // The flag is set before fetchLocation, so the fetch already sees it.
                this.manager.skipNfcLocation = true;
                this.manager.fetchLocation(this.flag);
                return null;
            }
        }
    }

    public Object dispatch(final int code, final Object... args) {
        return this.handle(code, args);
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        this.handle(62681, webView, s);
    }
}
