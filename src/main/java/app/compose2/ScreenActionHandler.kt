/*
 * A no-argument action whose behaviour depends on kind. For each branch, target, payload and extra
 * are cast to the types that branch needs, so a wrong type throws ClassCastException only when the
 * action is invoked. Kind 0 installs an APK or asks for the install permission. Kind 1 sends a
 * date to a callback. Kind 2 logs a deep-link analytics event. Every other kind clears focus and
 * sends a ClickCta.
 */
package app.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.focus.FocusManager
import androidx.core.net.toUri
import app.addtip.ClickCta
import analytics.AnalyticsEvent2
import app.commerce.StoreRedirectReason
import app.deeplink.DeeplinkHandler2
import app.model.DeeplinkLastResult
import eu.sydania.lite.common.core.ApkInstaller
import eu.sydania.lite.common.core.LocaleConfig
import kotlinx.datetime.LocalDate

class ScreenActionHandler(
    private val target: Any,
    private val payload: Any,
    private val extra: Any?,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = target as Context
                // If this package may not install unknown apps, the launcher opens this package's
                // unknown-sources settings page instead, and nothing is installed.
                if (context.packageManager.canRequestPackageInstalls()) {
                    val update = extra as StoreRedirectReason
                    ApkInstaller.install(context, update.url)
                } else {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        "package:${context.packageName}".toUri()
                    )
                    (payload as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                }
            }

            // The date callback always runs before the extra no-argument callback.
            1 -> {
                (target as (LocalDate) -> Unit).invoke(payload as LocalDate)
                (extra as () -> Unit).invoke()
            }

            2 -> {
                val lastResultData = (extra as DeeplinkLastResult).deeplinkLastResultRequestData
                val pathner = target as DeeplinkHandler2
                val deepLink = payload as Uri
                // Each pair's key gets a dl_ prefix; for example, the pair (a, 1) becomes (dl_a,
                // 1). The whole link is also added, cut to its first 100 characters.
                val linkParams = deepLink.pairs.map { "dl_${it.first}" to it.second } +
                    ("dl_link" to deepLink.toString().take(100))
                // A link without a host is logged with an empty dl_host rather than being skipped.
                val hostParams = linkParams + ("dl_host" to (deepLink.host ?: ""))
                AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
                val params = hostParams + ("internal_session_id" to lastResultData.internalSessionId)
                // All the pairs are spread into one vararg call under the event name
                // deep_link_last_result_response.
                pathner.analytics.track(
                    "deep_link_last_result_response",
                    *params.toTypedArray()
                )
            }

            else -> {
                (target as FocusManager).clearFocus()
                (payload as (ClickCta) -> Unit).invoke(ClickCta(extra as LocaleConfig))
            }
        }
    }
}
