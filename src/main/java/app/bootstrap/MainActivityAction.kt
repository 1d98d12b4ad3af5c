/*
 * Packs one zero-argument action for the main activity into an object, chosen by variant. Variants
 * 0 to 15 look up a dependency in the activity's app container and return it. The rest show
 * dialogs, open system screens, restart or exit the app, or dispatch an event to the activity's
 * view model, and they return Unit. Dialog buttons are wired by building another instance with a
 * different variant and invoking it at once, so these numbers are shared with
 * MainActivityCallback, which uses 19, 20, 27 and 28.
 */
package app.bootstrap

import android.content.Intent
import android.net.Uri
import app.event3.CheckoutLongPressEnd
import app.event3.ClearCheckoutState
import app.event3.ClickAppUpdate
import app.event3.ClickPay
import app.event3.ConfirmLogout
import app.event3.EnteredCorrectCode
import app.event3.EnteredWrongCode
import app.registration2.PosRegistrationFragment
import app.event3.ShowHelpEvent
import app.support.showResDialogWithDefaults
import app.support.showTextDialogWithDefaults
import app.util2.getAppContainer
import eu.sydania.lite.MainActivity
import java.net.URLEncoder

// Actions and dependency lookups run on behalf of the main activity; variant selects which.
class MainActivityAction(
    val activity: MainActivity,
    val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val activity = this.activity
        return when (variant) {
            0 -> activity.getAppContainer().transactionRepository
            1 -> activity.getAppContainer().receiptManager
            2 -> activity.getAppContainer().checkoutSession
            3 -> activity.getAppContainer().permissionChecker
            4 -> activity.getAppContainer().appInfoProvider
            5 -> activity.getAppContainer().appSettingsStore
            6 -> activity.getAppContainer().terminalRepository
            7 -> activity.getAppContainer().updateChecker
            8 -> activity.getAppContainer().appSettingsStore
            9 -> activity.getAppContainer().eventDispatcher
            10 -> activity.getAppContainer().appRestarter
            11 -> activity.getAppContainer().coreController
            12 -> activity.getAppContainer().coreStateBridge
            13 -> activity.getAppContainer().connectivityMonitor
            14 -> activity.getAppContainer().languageRepository
            15 -> activity.getAppContainer().homeDependencies
            // The callback built with variant 26 dispatches ClickAppUpdate.
            16 -> {
                activity.showTextDialogWithDefaults(
                    activity.getString(2131952599),
                    activity.getString(2131952601),
                    2131952597,
                    { MainActivityAction(activity, 26)() },
                    2131952103,
                )
                Unit
            }
            17 -> {
                // Open dialogs are dismissed first. The registration dialog is then shown only
                // while the fragment manager has not saved state, because a fragment transaction
                // committed after that throws IllegalStateException; otherwise nothing is shown.
                activity.dismissDialogs()
                val dialog = PosRegistrationFragment()
                if (!activity.supportFragmentManager.isStateSaved) {
                    dialog.show(activity.supportFragmentManager, dialog.tag)
                }
                Unit
            }
            // The callback built with variant 29 dispatches ConfirmLogout; the other callback
            // dispatches ShowHelpEvent.
            18 -> {
                // The secondary button keeps the session: it reports the cancelled logout.
                activity.showResDialogWithDefaults(
                    2131952060,
                    null,
                    2131952059,
                    { MainActivityAction(activity, 29)() },
                    2131951894,
                    { activity.viewModel.dispatch(ShowHelpEvent) },
                    false,
                )
                Unit
            }
            19 -> {
                activity.appRestarter.value.restartApp()
                Unit
            }
            20 -> {
                // Opens the system developer-options screen, then ends the app's process with exit
                // status 0 straight after starting it.
                activity.startActivity(Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"))
                activity.appRestarter.value
                Runtime.getRuntime().exit(0)
                Unit
            }
            21 -> {
                // The message text comes from a string resource and is URL-encoded as UTF-8, so
                // spaces and symbols survive as one query parameter; URLEncoder turns spaces into
                // plus signs.
                val text = activity.getString(2131952641)
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://wa.me/15555550100?text=" + URLEncoder.encode(text, "UTF-8")),
                    ),
                )
                Unit
            }
            22 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Uri.fromParts builds package:<this app's package name>, which points the
                // app-details settings screen at this app.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                Unit
            }
            23 -> {
                // The view model receives ClearCheckoutState before ClickPay.
                activity.viewModel.dispatch(ClearCheckoutState)
                activity.viewModel.dispatch(ClickPay)
                Unit
            }
            24 -> {
                activity.viewModel.dispatch(CheckoutLongPressEnd)
                Unit
            }
            25 -> {
                activity.viewModel.dispatch(ClearCheckoutState)
                Unit
            }
            26 -> {
                activity.viewModel.dispatch(ClickAppUpdate)
                Unit
            }
            27 -> {
                activity.viewModel.dispatch(EnteredCorrectCode)
                Unit
            }
            28 -> {
                activity.viewModel.dispatch(EnteredWrongCode)
                Unit
            }
            else -> {
                // Variant 29, and any other value not matched above such as -1 or 30, dispatches
                // ConfirmLogout.
                activity.viewModel.dispatch(ConfirmLogout)
                Unit
            }
        }
    }
}
