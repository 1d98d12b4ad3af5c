package app.bootstrap

import android.content.Context
import app.navigation.Destination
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
            else -> handle(arg as W5.d, target as Context)
        }
    }

    private fun handle(result: ConfirmLogoutResult, viewModel: HomeViewModel) {
        // Dispatch is by ordinal, so reordering the ConfirmLogoutResult constants changes the
        // action. Ordinal 1 does nothing.
        when (result.ordinal) {
            0 -> {
                logEvent(viewModel.homeAnalytics.analytics, "home_confirm_logout")
                viewModel.logoutHelper.logout()
            }
            1 -> {
            }
            2 -> viewModel.navigator.navigate(Destination.Logout)
            3 -> logEvent(viewModel.homeAnalytics.analytics, "home_cancel_logout")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun handle(config: W5.d, context: Context) {
        // Interceptor with a 250 000 content limit and an empty header set.
        val builder = G0.Q_2(1)
        builder.c = context
        builder.b = 250_000L
        val noHeaders = emptySet<String>()
        builder.e = noHeaders
        builder.d = K5.i_2(context)
        builder.b = 250_000L
        builder.e = noHeaders.toSet()
        // Values are read back from the builder, so the last assignments win: the limit stays 250
        // 000 and the header set is a copy of the empty set.
        val interceptor = Q.b_2(
            context,
            builder.d as K5.i_2? ?: K5.i_2(context),
            builder.b,
            B2.k_2(builder, 10),
            builder.e as Set<*>,
        )
        val addInterceptor = W5.a_2(interceptor)
        // Chain the new step after the config block that was already set.
        val previous = config.c
        // config.c must already hold a block, because the cast rejects null.
        config.c = W5.c(previous as (Any?) -> Unit, addInterceptor)
    }
}
