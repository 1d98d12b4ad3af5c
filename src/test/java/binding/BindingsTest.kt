/*
 * Inflates three layouts with the app theme and checks that each binding class holds the views its
 * layout contains. TitleSubtitleBinding attaches itself to a parent, DetailScreenBinding binds a
 * view that is already inflated, and HtmlBindingFunction wraps one through its constructor.
 */
package binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import eu.sydania.lite.R
import html.HtmlBindingFunction
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The inflater goes through a context wrapped in the app theme, so the layouts inflate with
     * the same theme the app's screens use.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Sydania)
    )

    @Test
    fun bindingsFindTheirViews() {
        val parent = FrameLayout(inflater.context)
        val day = TitleSubtitleBinding.inflate(inflater, parent, true)
        assertSame(day.root, parent.getChildAt(0))
        // Both properties hold one and the same view, so subtitle and transactionTitleTotal are
        // two names for one widget.
        assertSame(day.subtitle, day.transactionTitleTotal)

        val detail = DetailScreenBinding.bind(inflater.inflate(R.layout.detail_screen, parent, false))
        assertSame(detail.root.findViewById(R.id.mediaContainer), detail.mediaContainer)

        val page = HtmlBindingFunction(inflater.inflate(R.layout.fragment_html, parent, false))
        assertSame(page.root.findViewById(R.id.webview), page.webView)
    }
}
