package orion.acquila.libra.net;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The activity that ActivityLauncher starts: it shows the page that its one string extra names. */
public class ReflectiveWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    webView.loadUrl((String) value);
                }
            }
        }
    }
}
