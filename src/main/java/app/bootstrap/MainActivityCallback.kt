package app.bootstrap

import android.os.Bundle
import android.view.View
import app.actions.BoundAction
import app.event3.SelectedLanguage
import app.login2.LoginFragment
import app.model.InitFailureInfo
import app.model.Language
import app.model.PaymentAuthData
import app.support.AppUtils
import app.util2.hide
import app.util2.show
import eu.sydania.lite.MainActivity

// Callbacks taking one value on behalf of the main activity; variant selects which.
class MainActivityCallback(
    val activity: MainActivity,
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * The type of value depends on variant: String for 0, PaymentAuthData for 1, InitFailureInfo
     * for 2, Boolean for 3, and Language otherwise. Passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        val activity = this.activity
        when (variant) {
            0 -> {
                val code = value as String
                val onPositive = MainActivityAction(activity, 27)
                val onNegative = MainActivityAction(activity, 28)
                val dialog = LoginFragment()
                val bundle = Bundle()
                // The code travels in the fragment arguments, which survive recreation. The two
                // callbacks set below are plain fields, not in the bundle.
                bundle.putString("arg_code", code)
                dialog.arguments = bundle
                dialog.onPositive = onPositive
                dialog.onNegative = onNegative
                if (!activity.supportFragmentManager.isStateSaved) {
                    dialog.show(activity.supportFragmentManager, dialog.tag)
                }
            }
            1 -> {
                val authData = value as PaymentAuthData
                val firstAction = AuthDialogAction(activity, authData, 0)
                val secondAction = AuthDialogAction(activity, authData, 1)
                val boundAction = BoundAction(16, activity, authData)
                val lastAction = AuthDialogAction(authData, activity)
                AppUtils.showAuthDialog(activity, authData.value, false, firstAction, secondAction, boundAction, lastAction)
            }
            2 -> {
                val initFailureInfo = value as InitFailureInfo
                val batteryState = activity.batteryLevelMonitor.value.batteryState.value
                val analyticsTracker = activity.analyticsTracker.value
                val errorCodes = initFailureInfo.errorCodes
                val deviceStatus = initFailureInfo.deviceStatus
                val developerOptionsOn = deviceStatus.developerOptionsOn
                // listOfNotNull drops nothing here, because every element is a non-null Pair.
                // Missing values go through valueOrPlaceholder instead, and the first code is
                // always "10".
                val params = listOfNotNull(
                    "sydania_error_code" to 10.toString(),
                    "processor_error_code" to AppUtils.valueOrPlaceholder(errorCodes?.processorErrorCode?.toString()),
                    "internal_error_code" to AppUtils.valueOrPlaceholder(errorCodes?.internalErrorCode?.toString()),
                    "internal_error_sub_code" to AppUtils.valueOrPlaceholder(errorCodes?.internalErrorSubCode?.toString()),
                    "battery_level_error" to deviceStatus.batteryLevelError.toString(),
                    "developer_options_on" to developerOptionsOn.toString(),
                    "battery_level" to AppUtils.valueOrPlaceholder(batteryState.batteryLevel?.toString()),
                    "battery_level_at_init_failure" to AppUtils.valueOrPlaceholder(deviceStatus.batteryLevelAtInitFailure?.toString()),
                ).toTypedArray()
                analyticsTracker.logEvent("init_failed_popup_shown", *params)
                // For example, codes 5, 12 and 3 give ", 5-12-3". With no error codes, the format
                // argument becomes the empty string.
                val codes = if (errorCodes != null) {
                    ", " + "${errorCodes.processorErrorCode}-${errorCodes.internalErrorCode}-${errorCodes.internalErrorSubCode}"
                } else {
                    null
                }
                val errorText = activity.getString(2131952299, codes ?: "")
                // Developer options take precedence over a battery error. Only the last case
                // offers two buttons.
                if (developerOptionsOn) {
                    AppUtils.showAlertDialog(
                        activity,
                        activity.getString(2131952638),
                        activity.getString(2131952637) + "\n" + errorText,
                        2131952108,
                        MainActivityDialogAction(activity, 1),
                    )
                } else if (deviceStatus.batteryLevelError) {
                    AppUtils.showAlertDialog(
                        activity,
                        activity.getString(2131952636),
                        activity.getString(2131952635) + "\n" + errorText,
                        2131952103,
                    )
                } else {
                    AppUtils.showAlertDialog(
                        activity,
                        activity.getString(2131952640),
                        activity.getString(2131952639) + "\n" + errorText,
                        2131952115,
                        MainActivityDialogAction(activity, 2),
                        2131952105,
                        MainActivityDialogAction(activity, 3),
                    )
                }
            }
            3 -> {
                val visible = value as Boolean
                if (visible) {
                    // The view is made VISIBLE before show() runs. The hide branch leaves
                    // visibility to hide().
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
        // Every variant returns Unit, whatever value it was given.
        return Unit
    }
}
