/*
 * Packs several one-argument lambdas into one class and chooses the body by type. The captured
 * values are cast to the types that body expects. Types 0 and 5, and any type not listed, take
 * CreationExtras and build a view model from the application's serviceLocator. The other types
 * serve Compose and UI callbacks: layer transforms, email dialogs, an APK install after an
 * activity result, focus tracking, and disposable effects that return a MediaReleaseEffect. A
 * wrong argument or captured type fails with ClassCastException.
 */
package app.registration.password

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.actions.FragmentNavItem
import app.payment.util.isQrFlow
import app.receipt2.ColorPalette
import app.registration.password.model.Level2
import app.shift.ObraVelViewState
import shiftinfo.ShiftInfoEmailLambda
import shiftinfo.ShiftInfoFragment
import shiftinfo.ShiftInfoFactoryLambda as ShiftInfoLambda
import app.shift.state.ShiftInfoViewState
import app.obravel.EmailActionHandler as ObraVelEmailLambda
import app.obravel.ObraVelFragment
import app.obravel.ObraVelActionInvoker as ObraVelLambda
import app.support.AppUtils
import app.model.TransactionOutcome
import app.auth2.PricingMode
import app.transactionresult.MediaReleaseEffect
import app.transactionresult.TransactionResultViewModel
import app.transactionresult.TransactionResultViewState
import app.model.DownloadedManually as DownloadedUpdate
import app.util2.TimeUtils.orFalse
import errorscreen.ErrorViewModel
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.ApkInstaller

// Several one-argument lambdas share this class; type picks the body and captured1/captured2 hold the captured values.
@Suppress("UNCHECKED_CAST")
class SetPasswordInitializer(
    private val type: Int,
    private val captured1: Any?,
    private val captured2: Any?
) : (Any?) -> Any? {
    override fun invoke(genericValue: Any?): Any? {
        when (type) {
            // Used by SetPasswordLambda type 1. captured1 is the Level2 type and captured2 is the
            // access token from SetPasswordKey.
            0 -> {
                val creationExtras: CreationExtras = genericValue as CreationExtras
                // APPLICATION_KEY must be present in the extras. If it is absent, the cast to
                // SydaniaApplication fails.
                val application: SydaniaApplication = creationExtras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val serviceLocator = application.serviceLocator
                val level2Var: Level2 = captured1 as Level2
                val accessToken: String = captured2 as String
                // notificationSyncService is given as both errorHandler and errorPresenter, so
                // both roles share one object.
                return SetPasswordViewModel(
                    setPasswordType = level2Var,
                    accessToken = accessToken,

                    registrationApi = serviceLocator.merchantRepository,
                    sydaniaNavigator = serviceLocator.appState,
                    errorHandler = serviceLocator.notificationSyncService,
                    registrationAnalytics = serviceLocator.pendingRequestQueue,
                    rootKeyResolver = serviceLocator.receiptManager,
                    userLoginUseCase = serviceLocator.accountManager,
                    errorPresenter = serviceLocator.notificationSyncService
                )
            }

            1 -> {
                val graphicsLayerScope: GraphicsLayerScope = genericValue as GraphicsLayerScope
                // captured1 sets both scales, so scaling is always uniform, and captured2 sets the
                // alpha. The State values are read inside the block, so each run uses their
                // current values.
                graphicsLayerScope.scaleX = (captured1 as State<Number>).value.toFloat()
                graphicsLayerScope.scaleY = (captured1 as State<Number>).value.toFloat()
                graphicsLayerScope.alpha = (captured2 as State<Number>).value.toFloat()
                return Unit
            }

            2 -> {
                val string: String = genericValue as String
                val fragment = captured1 as ShiftInfoFragment
                val onEmail = ShiftInfoEmailLambda(fragment, 1)
                // The skip callback is offered only when the shift info state has a printer;
                // otherwise null is passed and the dialog gets no skip action.
                val onSkip = ShiftInfoLambda(fragment, 2) as () -> Unit
                AppUtils.showEnterEmailDialog(
                    fragment,
                    string,
                    onEmail,
                    if ((captured2 as ShiftInfoViewState).hasPrinter) onSkip else null
                )
                return Unit
            }

            3 -> {
                val string: String = genericValue as String
                val fragment = captured1 as ObraVelFragment
                val onEmail = ObraVelEmailLambda(fragment, 1)
                // This is the same dialog flow as type 2, for ObraVelFragment; its email and skip
                // lambdas use types 1 and 4.
                val onSkip = ObraVelLambda(fragment, 4) as () -> Unit
                AppUtils.showEnterEmailDialog(
                    fragment,
                    string,
                    onEmail,
                    if ((captured2 as ObraVelViewState).hasPrinter) onSkip else null
                )
                return Unit
            }

            4 -> {
                // Only the type of the result is checked; its code and data are ignored.
                genericValue as ActivityResult
                val context: Context = captured1 as Context
                // The install runs only if the app may now request package installs; if that is
                // still refused, the result does nothing.
                if (context.packageManager.canRequestPackageInstalls()) {
                    ApkInstaller.install(context, (captured2 as DownloadedUpdate).filePath)
                }
                return Unit
            }

            5 -> {
                val creationExtras2: CreationExtras = genericValue as CreationExtras
                creationExtras2.createSavedStateHandle()
                val application2: SydaniaApplication = creationExtras2[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val serviceLocator2 = application2.serviceLocator
                return ErrorViewModel(
                    errorType = captured1 as ClientInfo,
                    sydaniaErrorCode = captured2 as ConnectionOptions?,

                    sydaniaNavigator = serviceLocator2.appState,
                    appRestarter = serviceLocator2.permissionChecker
                )
            }

            6 -> {
                val focusState: FocusState = genericValue as FocusState
                (captured2 as MutableState<Boolean>).value = focusState.isFocused
                if (focusState.isFocused) {
                    (captured1 as () -> Unit).invoke()
                }
                return Unit
            }

            7 -> {
                genericValue as DisposableEffectScope
                // The returned object is the effect's dispose result, and it receives both
                // players.
                return MediaReleaseEffect(0, captured1 as MediaPlayer, captured2 as MediaPlayer)
            }

            8 -> {
                genericValue as DisposableEffectScope
                val context: Context = (captured1 as View).context
                // If the view's context is not an Activity, activity and window are null, so the
                // colour is not changed and null values are passed on.
                val activity: Activity? = if (context is Activity) context else null
                val window = activity?.window
                // The status bar colour is read before any change, so the dispose result gets the
                // colour as it was when the effect started.
                val statusBarColor = window?.statusBarColor
                val viewState = captured2 as State<TransactionResultViewState>
                // orFalse treats a null payment mode as false, so the colour changes only for a QR
                // flow that is also a tap flow and has a window.
                if ((viewState.value.paymentMode?.isQrFlow()).orFalse() &&
                    AppUtils.isTapFlow(viewState.value.transactionWrapper) &&
                    window != null
                ) {
                    // backgroundColor is converted to ULong and given to Color's constructor as a
                    // packed colour value, then converted to ARGB for the window.
                    window.statusBarColor = Color(ColorPalette.backgroundColor.toULong()).toArgb()
                }
                return MediaReleaseEffect(1, statusBarColor, window)
            }

            else -> {
                // Any type outside 0 to 8 ends here. captured1 must be a TransactionOutcome and
                // captured2 a PricingMode.
                val creationExtras: CreationExtras = genericValue as CreationExtras
                val application: SydaniaApplication = creationExtras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val serviceLocator = application.serviceLocator
                val transactionResultDetail: TransactionOutcome = captured1 as TransactionOutcome
                val paymentMode: PricingMode = captured2 as PricingMode
                return TransactionResultViewModel(
                    transactionResultDetail,
                    paymentMode,
                    serviceLocator.appState,
                    serviceLocator.eventEmitter,
                    serviceLocator.pendingRequestQueue,
                    serviceLocator.receiptService,
                    serviceLocator.userDetailsStore,
                    serviceLocator.appBuildTypeProvider,
                    serviceLocator.paymentReaderState,
                    serviceLocator.catalogRepository,
                    serviceLocator.currencyFormatter,
                    serviceLocator.notificationSyncService,
                    serviceLocator.checkoutSession,
                    serviceLocator.customerRepository,
                    serviceLocator.remoteConfigManager,
                    serviceLocator.featureFlags,
                    serviceLocator.deviceSpecificHandler,
                    serviceLocator.localAuthService,
                    serviceLocator.paymentSyncService,
                    serviceLocator.splitOrder,
                    serviceLocator.orderReceiptService,
                    serviceLocator.preferencesStore,
                    serviceLocator.cartCounter,
                    serviceLocator.outgoingMessageDispatcher,
                    serviceLocator.checkoutController,
                    serviceLocator.homeDependencies
                )
            }
        }
    }
}
