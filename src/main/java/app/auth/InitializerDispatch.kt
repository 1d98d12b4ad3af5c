package app.auth

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.cylazo.CylaZoViewModel
import app.forgotpassword.ForgotPasswordViewModel
import app.intro.IntroViewModel
import app.registration.NameEmailViewModel
import app.registration2.PosRegistrationViewModel
import app.tapcard.TapCardKey
import payment.PaymentModeViewModel
import eu.sydania.lite.SydaniaApplication

/**
 * Small lambdas of several screens and clients under one class, picked by [id]; the argument is
 * cast to the receiver that block expects. Callers cast an instance to the function type they need.
 */
class InitializerDispatch(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? =
        when (id) {
            // Customer display: one state cross-fades into the next.
            4 -> (p0 as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() }
            // Customer display: a filled green disc with a white check mark.
            5 -> (p0 as DrawScope).run {
                val radius = size.minDimension / 2
                drawCircle(Color(0xFF2E7D32), radius)
                val check = Path().apply {
                    moveTo(center.x - radius * 0.45f, center.y)
                    lineTo(center.x - radius * 0.1f, center.y + radius * 0.35f)
                    lineTo(center.x + radius * 0.45f, center.y - radius * 0.3f)
                }
                drawPath(check, Color.White, style = Stroke(width = radius * 0.15f))
            }
            // ResetBackstackEffect: the tap-card screens leave the history.
            14 -> p0 is TapCardKey
            // Main HTTP client: request lines and headers go to the Android log.
            15 -> (p0 as LoggingConfig).run {
                logger = Logger.ANDROID
                level = LogLevel.HEADERS
            }
            16 -> (p0 as HttpTimeoutConfig).run {
                connectTimeoutMillis = 30_000L
                requestTimeoutMillis = 30_000L
                socketTimeoutMillis = 30_000L
            }
            // Main HTTP client: every request carries the bearer token unasked.
            17 -> { p0 as HttpRequestBuilder; true }
            // The forgot-password, registration e-mail and easy sign-in screens' view models (ComponentFactory 0, 1, 3).
            1 -> locator(p0).let { ForgotPasswordViewModel(it.profileRepository, it.appState, it.notificationSyncService, it.syncQueue) }
            2 -> locator(p0).let { NameEmailViewModel(it.notificationSyncService, it.merchantRepository, it.syncQueue, it.appState, it.coreController) }
            7 -> locator(p0).let {
                CylaZoViewModel(
                    it.notificationSyncService, it.userDetailsStore, it.appState, it.taskScheduler, it.syncQueue, it.deviceInfoProvider,
                    it.accountManager, it.receiptManager, it.mixpanelAnalyticsEventHandler, it.notificationSyncService,
                )
            }
            // The POS RT details screen's view model (FactoryProvider 1).
            29 -> locator(p0).let { PosRegistrationViewModel(it.userDetailsStore, it.deviceInfoProvider, it.eventEmitter) }
            // The intro screen's view model, from the app container as the login screen's is.
            19 -> (p0 as CreationExtras).let {
                val locator = (it[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                IntroViewModel(locator.appState, locator.syncQueue)
            }
            // The payment-mode screen's view model, from the app container.
            28 -> (p0 as CreationExtras).let {
                val locator = (it[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
                PaymentModeViewModel(locator.appSettingsStore, locator.appState, locator.cartStateService, locator.eventEmitter, locator.receiptManager, locator.cartStateStore)
            }
            else -> throw IllegalArgumentException("No lambda $id")
        }

    private fun locator(extras: Any?) =
        ((extras as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication).serviceLocator
}
