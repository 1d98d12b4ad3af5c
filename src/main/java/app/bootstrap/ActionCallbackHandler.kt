package app.bootstrap

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.engine.okhttp.OkHttpConfig
import app.login.events.LoginAction
import analytics.logEvent
import eu.sydania.lite.common.core.ConfirmLogoutResult

/**
 * Shared callback. [kind] 0 handles the logout dialog result for a [HomeViewModel];
 * any other value installs the interceptor into an HTTP engine config for a [Context].
 */
class ActionCallbackHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * kind picks both casts, so a target or arg of the other kind throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> handle(arg as ConfirmLogoutResult, target as HomeViewModel)
            else -> handle(arg as OkHttpConfig, target as Context)
        }
    }

    private fun handle(result: ConfirmLogoutResult, viewModel: HomeViewModel) {
        // Dispatch is by ordinal, so reordering the ConfirmLogoutResult constants changes the
        // action. Ordinal 1 does nothing.
        when (result.ordinal) {
            0 -> {
                viewModel.homeAnalytics.tracker.logEvent("home_confirm_logout")
                viewModel.logoutHelper.logout()
            }
            1 -> {
            }
            2 -> viewModel.sydaniaNavigator.navigate(LoginAction.Logout)
            3 -> viewModel.homeAnalytics.tracker.logEvent("home_cancel_logout")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun handle(config: OkHttpConfig, context: Context) {
        // Interceptor with a 250 000 content limit and an empty header set.
        val interceptor = ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context))
            .maxContentLength(250_000L)
            .redactHeaders(emptySet<String>())
            .build()
        // Chained after the config block that was already set.
        config.addInterceptor(interceptor)
    }
}
