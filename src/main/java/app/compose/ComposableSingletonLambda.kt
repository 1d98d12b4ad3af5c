/*
 * Implements many small two-argument functions in one class, chosen by the integer passed at
 * construction. For indices 5, 6, 15, 20 and 27, invoke runs plain logic: it joins a coroutine
 * context element into a string, merges a context element into a coroutine context, packs a
 * calendar state into a list, or acts as a no-op or identity callback. Any other index reaches
 * invoke's else branch. That branch runs Content with the Composer and change flags it was given,
 * and Content picks a screen or widget to show with fixed sample arguments. No state is shared
 * beyond the immutable index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kizitonwose.calendar.compose.CalendarState
import app.commerce.DownloadProgressReason
import app.commerce.ManualUpdateState
import app.commerce.PercentAmount
import app.commerce.StoreRedirectReason
import app.commerce.UnknownFailureReason
import app.compose.lambdas.TransactionDetailsLambdas
import app.compose2.ForceUpdateScreenContent
import app.compose2.ForceUpdateViewState
import app.deeplink.intro.DeeplinkIntroScreenContent
import app.deeplink.intro.state.IntroUiState
import app.cylazo.CylaZoScreenContent
import app.cylazo.CylaZoError
import app.cylazo.CylaZoViewState
import app.enteremail.EnterEmailOrPrintScreenContent
import app.login2.ZenneMexCodeScreenContent
import app.receipt2.AppTheme
import app.refund.admin.AdminCodeScreenContent
import transactiondetails.TransactionChannelRow
import app.ui.compose.AddDiscountDialog
import app.ui2.OtpView
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import eu.sydania.lite.common.data.domain.AccountType
import java.util.Locale
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two instances with the same index behave identically. Because invoke returns Any, each branch
 * can return a value of its own type.
 */
@Suppress("ktlint:standard:function-naming", "NonJavaLibraryUsageInKotlinCode")
class ComposableSingletonLambda(
    val index: Int,
) : Function2<Any?, Any?, Any> {
    @Composable
    private fun Content() {
        // Indices with no branch here, such as 29, go to the else branch. It passes
        // TransactionDetailsLambdas.iconButtonLambda to AppTheme.applyTheme with false as the
        // first argument.
        when (index) {
            28 ->
                TransactionChannelRow(
                    iconSize = 24.dp,
                    color = colorResource(R.color.white),
                )
            // Indices 26 and 25 differ only in isDeeplinkSetCorrectly, so they show both outcomes
            // of the same intro screen.
            26 -> DeeplinkIntroScreenContent(screenState = IntroUiState(isDeeplinkSetCorrectly = true))
            25 -> DeeplinkIntroScreenContent(screenState = IntroUiState(isDeeplinkSetCorrectly = false))
            24 -> OtpView(inputCode = "123456", otpCount = 4)
            23 -> {}
            22 -> Icon(Icons.Default.Close, contentDescription = null)
            21 -> Text(stringResource(2131952766))

            // The confirm callback is a fresh instance with index 20. It can be cast to a (String,
            // Boolean) function because the class implements Function2. Its invoke only checks the
            // argument types and returns Unit, so confirming has no effect.
            19 -> {
                @Suppress("MagicNumber")
                AddDiscountDialog(
                    formatter = CurrencyFormatter(),
                    localeConfig =
                        LocaleConfig(
                            Locale.getDefault(),
                        ),
                    amount = 10000L,
                    discounts =
                        listOf(
                            PercentAmount(5),
                            PercentAmount(10),
                            PercentAmount(20),
                        ),
                    onDismiss = {},
                    onSelect = {},
                    onTypeChange = {},
                    onConfirm = ComposableSingletonLambda(index = 20) as (String, Boolean) -> Unit,
                )
            }
            18 -> Text(stringResource(R.string.action_enter))
            17 ->
                AdminCodeScreenContent(
                    adminCode = "1234",
                    accountType = AccountType.ServiceAccount,
                )
            16 -> Icon(painter = painterResource(id = R.drawable.baseline_person_24), null)

            14 -> EnterEmailOrPrintScreenContent(email = "customer@shop.example", showPrint = true)

            13 ->
                Text(
                    text = stringResource(id = R.string.forgot),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fontFamily,
                )

            12 -> Icon(painter = painterResource(id = R.drawable.baseline_person_24), null)
            11 -> ZenneMexCodeScreenContent(code = "1234")
            10 -> Icon(painter = painterResource(id = R.drawable.baseline_person_24), null)

            // Indices 9, 8 and 7 show the same force-update screen with three download states: a
            // store redirect, progress at 0.35f, and an unknown failure. All three use an empty
            // url.
            9 -> ForceUpdateScreenContent(screenState = ForceUpdateViewState(updateState = ManualUpdateState(url = "", downloadState = StoreRedirectReason(""))))

            8 -> ForceUpdateScreenContent(screenState = ForceUpdateViewState(updateState = ManualUpdateState(url = "", downloadState = DownloadProgressReason(.35f))))
            7 -> ForceUpdateScreenContent(screenState = ForceUpdateViewState(updateState = ManualUpdateState(url = "", downloadState = UnknownFailureReason)))

            4 ->
                CylaZoScreenContent(
                    screenState =
                        CylaZoViewState(
                            errorMessage = CylaZoError.TooManyRequests,
                        ),
                )

            3 -> Text(stringResource(id = R.string.no_state_error), fontSize = 16.sp, fontFamily = AppTheme.fontFamily)
            // Indices 2, 1 and 0 render the same customer display screen, each with a different
            // singleton state.
            2 -> CustomerDisplayScreen(SecondSingletonState.INSTANCE)
            1 -> CustomerDisplayScreen(ThirdSingletonState.INSTANCE)
            0 -> CustomerDisplayScreen(FirstSingletonState.INSTANCE)
            else -> AppTheme.applyTheme(false, TransactionDetailsLambdas.iconButtonLambda as @Composable () -> Unit)
        }
    }

    /**
     * Each branch casts its arguments to the types it expects. An argument of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (index) {
            5 -> {
                p1 as String
                p2 as CoroutineContext.Element
                // This works as a step that adds one element to a running text. Starting from ""
                // with element A gives "A", then "A" with element B gives "A, B".
                if (p1.isEmpty()) p2.toString() else "$p1, $p2"
            }
            6 -> {
                p1 as CoroutineContext
                p2 as CoroutineContext.Element
                // Removing p2's key first means an element with the same key in p1 is replaced by
                // p2 rather than kept twice.
                val minusKey = p1.minusKey(p2.key)
                // If p2's key was the only key in p1, or p1 was empty, the result is p2 alone.
                if (minusKey === EmptyCoroutineContext) {
                    p2
                } else {
                    // the interceptor is kept last in the context
                    val interceptor = minusKey[ContinuationInterceptor]
                    // If no interceptor remains, p2 is simply appended on the right.
                    if (interceptor == null) CombinedContext(minusKey, p2) else {
                        // For example, with p1 = (Job, Interceptor) and p2 = Name, left is Job and
                        // the result is ((Job, Name), Interceptor).
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        // If only the interceptor remained, p2 goes before it, so the interceptor
                        // stays outermost.
                        if (left === EmptyCoroutineContext) CombinedContext(p2, interceptor) else
                            CombinedContext(CombinedContext(left, p2), interceptor)
                    }
                }
            }
            // The state is saved as a list of seven entries. The entries are read by position, so
            // their order defines the saved format. The first visible month is stored as its
            // yearMonth, and the scroll position is stored as an item index plus a pixel offset.
            15 -> {
                p1 as SaverScope
                p2 as CalendarState
                val listState = p2.listState
                listOf(
                    p2.startMonth,
                    p2.endMonth,
                    p2.firstVisibleMonth.yearMonth,
                    p2.firstDayOfWeek,
                    p2.outDateStyle,
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset,
                )
            }
            // This branch is the confirm callback used by index 19. Apart from the casts it
            // ignores both arguments.
            20 -> {
                p1 as String
                p2 as Boolean
                Unit
            }
            // Returns the string unchanged. The Long is only type-checked.
            27 -> {
                p1 as String
                p2 as Long
                p1
            }
            else -> {
                // composable content takes the composer and its change flags as the two arguments
                val content: @Composable () -> Unit = { Content() }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // Whatever the composable call yields is discarded, and invoke returns Unit.
                Unit
            }
        }
    }
}
