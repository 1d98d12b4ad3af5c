/*
 * Packs one single-argument callback for the main activity into an object, chosen by variant.
 * Variant 0 shows the code login dialog, 1 shows the admin-code prompt for a payment, 2 logs and
 * explains an initialisation failure, and 3 shows or hides the checkout bar. Any other variant
 * forwards a chosen language to the view model. Each branch casts value to the type it expects, so
 * a wrong type throws, and invoke returns Unit whenever it completes.
 */
package app.bootstrap

import android.os.Bundle
import android.view.View
import app.event3.AuthUsingPassword
import app.event3.SelectedLanguage
import app.login2.LoginFragment
import app.model.InitFailureInfo
import app.model.Language
import app.model.PaymentAuthData
import analytics.logEvent
import app.support.orNA
import app.support.showAdminPromptDialog
import app.support.showTextDialogWithDefaults
import eu.sydania.lite.MainActivity

// Callbacks taking one value on behalf of the main activity; variant selects which.
class MainActivityCallback(
    val activity: MainActivity,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val activity = this.activity
        when (variant) {
            0 -> {
                // The code travels to LoginFragment as the arg_code argument. Success runs variant
                // 27 (EnteredCorrectCode) and failure runs variant 28 (EnteredWrongCode), with a
                // null result mapped to Unit.
                val code = value as String
                val onPositive = MainActivityAction(activity, 27)
                val onNegative = MainActivityAction(activity, 28)
                val dialog = LoginFragment()
                val bundle = Bundle()
                bundle.putString("arg_code", code)
                dialog.arguments = bundle
                dialog.onSuccess = { onPositive() ?: Unit }
                dialog.onFailure = { onNegative() ?: Unit }
                if (!activity.supportFragmentManager.isStateSaved) {
                    dialog.show(activity.supportFragmentManager, dialog.tag)
                }
            }
            1 -> {
                val authData = value as PaymentAuthData
                // Right or wrong code goes back to the view model; the password alternative logs in
                // for the payment; closing returns to the caller of the payment.
                val firstAction = ActivityCallback(activity, authData, 0)
                val secondAction = ActivityCallback(activity, authData, 1)
                val lastAction = ActivityCallback(authData, activity)
                // The admin code is passed to the prompt and also handed to firstAction;
                // secondAction gets an empty string and lastAction gets true.
                activity.showAdminPromptDialog(
                    authData.adminCode, false, { firstAction(authData.adminCode) }, { secondAction("") },
                    { activity.viewModel.dispatch(AuthUsingPassword(authData)) }, { lastAction(true) }
                )
            }
            2 -> {
                val initFailureInfo = value as InitFailureInfo
                // The battery level is sampled now, while the popup is shown, and logged beside
                // the level recorded at the moment of failure.
                val batteryState = activity.batteryLevelMonitor.value.batteryLevel.value
                val analyticsTracker = activity.analyticsTracker.value
                val errorCodes = initFailureInfo.errorCodes
                val deviceStatus = initFailureInfo.deviceSecurityStatus
                val developerOptionsOn = deviceStatus.developerOptionsOn
                // All eight pairs are non-null, so listOfNotNull keeps every one. Missing codes
                // and levels go through orNA rather than dropping the key, and the array is spread
                // into logEvent as varargs.
                val params = listOfNotNull(
                    "sydania_error_code" to 10.toString(),
                    "processor_error_code" to errorCodes?.processorErrorCode?.toString().orNA(),
                    "internal_error_code" to errorCodes?.internalErrorCode?.toString().orNA(),
                    "internal_error_sub_code" to errorCodes?.internalErrorSubCode?.toString().orNA(),
                    "battery_level_error" to deviceStatus.batteryLevelError.toString(),
                    "developer_options_on" to developerOptionsOn.toString(),
                    "battery_level" to batteryState.level?.toString().orNA(),
                    "battery_level_at_init_failure" to deviceStatus.batteryLevelAtInitFailure?.toString().orNA(),
                ).toTypedArray()
                analyticsTracker.logEvent("init_failed_popup_shown", *params)
                // With processor code 5, internal code 12 and sub code 3, the suffix is ",
                // 5-12-3". A null sub code inside a present errorCodes prints as null, and with no
                // errorCodes an empty string is formatted into the message.
                val codes = if (errorCodes != null) {
                    ", " + "${errorCodes.processorErrorCode}-${errorCodes.internalErrorCode}-${errorCodes.internalErrorSubCode}"
                } else {
                    null
                }
                val errorText = activity.getString(2131952299, codes ?: "")
                // Developer options are checked before the battery error, so when both hold only
                // the developer dialog appears; its callback runs variant 20, which opens
                // developer settings and exits. The battery dialog has no callback, and the
                // fallback's first callback runs variant 19 to restart the app while its second
                // does nothing.
                if (developerOptionsOn) {
                    activity.showTextDialogWithDefaults(
                        activity.getString(2131952638),
                        activity.getString(2131952637) + "\n" + errorText,
                        2131952108,
                        { MainActivityAction(activity, 20)() },
                    )
                } else if (deviceStatus.batteryLevelError) {
                    activity.showTextDialogWithDefaults(
                        activity.getString(2131952636),
                        activity.getString(2131952635) + "\n" + errorText,
                        2131952103,
                    )
                } else {
                    activity.showTextDialogWithDefaults(
                        activity.getString(2131952640),
                        activity.getString(2131952639) + "\n" + errorText,
                        2131952115,
                        { MainActivityAction(activity, 19)() },
                        2131952105,
                        { },
                    )
                }
            }
            3 -> {
                val visible = value as Boolean
                if (visible) {
                    // Visibility is set to VISIBLE before show() runs; hiding only calls hide().
                    activity.binding.checkoutBottomBar.visibility = View.VISIBLE
                    activity.binding.checkoutBottomBar.show()
                } else {
                    activity.binding.checkoutBottomBar.hide()
                }
            }
            else -> {
                val language = value as Language
                activity.viewModel.dispatch(SelectedLanguage(language))
            }
        }
        return Unit
    }
}
