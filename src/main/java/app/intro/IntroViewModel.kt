/*
 * Handles the intro screen's actions: each one logs an analytics event and then launches
 * navigation to login, signup or the CylaZo flow on the navigator's scope. The state stays the
 * initial IntroState, since buildFlow returns an empty flow.
 */
package app.intro

import app.action.IntroAction
import analytics.logEvent
import app.onlinepayment.OnlinePaymentAnalytics as AnalyticsController
import app.intro.state.CylaZoAction
import app.intro.state.IntroState
import app.intro.state.LoginAction
import app.parcel2.SettingsAction
import app.remoteconfig.RemoteConfigManager as IntroNavigator
import kotlinx.coroutines.CoroutineScope
import app.flow.actions.navigateToCylaZo
import app.flow.actions.navigateToLogin
import app.flow.actions.navigateToSignup
import app.state.BaseViewModel
import app.state.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class IntroViewModel(
    private val introNavigator: IntroNavigator,
    private val authenticationAnalytics: AnalyticsController,
) : BaseViewModel<IntroState>(IntroState) {

    companion object {}

    override fun buildFlow(): Flow<IntroState> = emptyFlow()

    /**
     * SettingsAction, sent by the invite link, logs the invited-user event and opens signup; any
     * action other than the three listed throws NoWhenBranchMatchedException.
     */
    fun handleAction(action: IntroAction) {
        when (action) {
            LoginAction -> {
                authenticationAnalytics.analytics.logEvent("intro_click_login")
                goToLogin()
            }

            SettingsAction -> {
                authenticationAnalytics.analytics.logEvent("intro_click_is_invited_user")
                goToSignup()
            }

            CylaZoAction -> {
                authenticationAnalytics.analytics.logEvent("login_click_easy_login")
                goToCylaZo()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The cast throws ClassCastException if the navigator's scope is not a CoroutineScope; launch
     * returns at once, so handleAction does not wait for the navigation to finish.
     */
    private fun goToCylaZo() {
        (introNavigator.scope as CoroutineScope).launch { introNavigator.navigateToCylaZo() }
    }

    private fun goToSignup() {
        (introNavigator.scope as CoroutineScope).launch { introNavigator.navigateToSignup() }
    }

    private fun goToLogin() {
        (introNavigator.scope as CoroutineScope).launch { introNavigator.navigateToLogin() }
    }
}
