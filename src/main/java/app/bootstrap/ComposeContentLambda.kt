/*
 * Turns several state flows and the activity's currency and number formatting into arguments for
 * the total sum screen; every flow is untyped, so each value is cast where it is used.
 */
package app.bootstrap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.receipt2.AppTheme
import app.ui.compose.PaymentMethodChooserBottomSheet
import app.ui.totalsum.showTotalSum
import eu.sydania.lite.MainActivity
import com.zhuinden.simplestack.Backstack as SettingsModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Mode 0 draws the total sum screen (plus the payment method chooser when visible);
 * any other mode wraps mode 0 in the app theme.
 */
class ComposeContentLambda(
    val amountFlow: StateFlow<*>,
    val rateFlow: StateFlow<*>,
    val labelFlow: StateFlow<*>,
    val activity: MainActivity,
    val dialogVisibleFlow: StateFlow<*>,
    val model: SettingsModel,
    val mode: Int,
) {

    /**
     * Each collectAsState subscription lives while this call stays in composition, and a new flow
     * value recomposes it.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // The flows are StateFlow<*>, so values arrive as Any?: amount must be a non-null
                // Double, rate a Double or null, and label a String, or the casts below throw
                // during composition.
                val amt by amountFlow.collectAsState()
                val rate by rateFlow.collectAsState()
                val label by labelFlow.collectAsState()
                val pending by activity.pendingText.collectAsState()
                val showChooser by dialogVisibleFlow.collectAsState()
                val currency = activity.currency.getSymbol()
                val decimalFormatSymbols = activity.decimalFormatSymbols
                // Separators are passed as one-character strings, for example "." and "," for a
                // locale that writes 1,234.50.
                val decimal = decimalFormatSymbols.decimalSeparator.toString()
                val group = decimalFormatSymbols.groupingSeparator.toString()
                // Both NavigationLambda objects are remembered per model and activity, so recomposition
                // reuses them until either key changes.
                showTotalSum(
                    amt as Double,
                    rate as Double?,
                    label as String,
                    pending,
                    currency,
                    decimal,
                    group,
                    remember(model, activity) { NavigationLambda(model, activity, 0) as () -> Unit },
                    remember(model, activity) { NavigationLambda(model, activity, 1) as () -> Unit },
                )
                if (showChooser as Boolean) {
                    // Each click builds a fresh MainActivityAction with code 23, 24 or 25 and runs
                    // it; only the wrapper lambdas are remembered per activity.
                    PaymentMethodChooserBottomSheet(
                        remember(activity) { { MainActivityAction(activity, 23)() } },
                        remember(activity) { { MainActivityAction(activity, 24)() } },
                        remember(activity) { { MainActivityAction(activity, 25)() } },
                    )
                }
            }
            else -> AppTheme.applyTheme(false) {
                // Passing mode 0 makes the copy take the first branch, so the theme is applied
                // once and never recursively.
                ComposeContentLambda(amountFlow, rateFlow, labelFlow, activity, dialogVisibleFlow, model, 0)()
            }
        }
    }
}
