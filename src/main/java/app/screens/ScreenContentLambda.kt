/*
 * Runs one of five bodies chosen by the branch number, so one class can serve as several
 * two-argument callbacks. The three constructor slots are untyped, and each branch casts them to
 * the types it needs, so a caller must pair each branch with matching arguments or a
 * ClassCastException follows. Branches 0, 1, 2 and the fallback take p1 and p2 as a Composer and
 * an Int and draw Compose UI: QR content, fading column content, a payment confirmation and an
 * order split overview. Branch 3 draws nothing; it takes a Throwable and a retry count and sends
 * an analytics event.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.VerticalSpacer
import app.deeplink.DeeplinkHandler
import app.screens.QrCodeViewState as ReceiptViewState
import app.dispatch.ActionLambdaAdapter
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.compose.ctaButton as CtaButton
import app.ui.compose.GradientText
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import ui.split.confirm.ShareConfirmState
import ui.split.overview.OrderActionCard
import app.split.sheets.state.SplitOrderState as OrderOverview

// Body shared by several screen lambdas; [branch] selects which one runs.
class ScreenContentLambda(
    private val formatter: Any?,
    private val data: Any?,
    private val state: Any?,
    private val branch: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Typed entry point that always selects branch 1. The parameter order differs from the primary
     * constructor: state comes second here but is passed third, so each value still lands in the
     * slot that branch 1 reads.
     */
    constructor(
        formatter: ColumnScope,
        state: State<Boolean>,
        data: MutableState<(ColumnScope.() -> Unit)?>,
    ) : this(formatter, data, state, 1)

    /**
     * What p1 and p2 hold depends on branch. In the composable branches, the lambda is called
     * directly with the caller's Composer and Int.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            // Reading state.value during composition subscribes this body to the state, so it
            // recomposes whenever the QR view state changes. The formatter slot carries the
            // Modifier and the data slot carries a no-argument callback.
            0 -> (@Composable {
                QrCodeScreenContent(
                    (state as State<ReceiptViewState>).value,
                    formatter as Modifier,
                    data as () -> Unit,
                ) } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)

            1 -> (@Composable {
                // Read inside composition, so flipping the Boolean recomposes the body and starts
                // the fade.
                val visible = (state as State<Boolean>).value
                val content = data as MutableState<(ColumnScope.() -> Unit)?>
                val columnScope = formatter as ColumnScope
                // Called as an extension on the caller's ColumnScope, so the animated child is
                // laid out as an item of that column.
                columnScope.AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // A null content value draws nothing inside the animated area. The content
                    // lambda receives the outer ColumnScope, not the animation scope.
                    content.value?.invoke(columnScope)
                }
            } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)

            // Payment confirmation layout. The data slot holds the ShareConfirmState, the
            // formatter slot holds the CurrencyFormatter, and the state slot holds the event
            // callback.
            2 -> (@Composable {
                val sharedData = data as ShareConfirmState
                val currencyFormatter = formatter as CurrencyFormatter
                val onEvent = state as (Any?) -> Unit

                androidx.compose.foundation.layout.Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Together with the weighted spacer above the button, this splits the leftover
                    // height equally, so the card and the amount sit midway between the top and
                    // the button.
                    androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))

                    androidx.compose.foundation.layout.Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(id = R.color.points_primary_darker))
                            .padding(horizontal = 16.dp, vertical = 13.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Kotlin's uppercase() uses the root locale, so the casing does not follow
                        // the device language. toULong() passes the palette entry straight to
                        // Color's packed-value constructor, so the entry must already be in that
                        // packed form.
                        Text(
                            text = stringResource(R.string.paying_to).uppercase(),
                            color = Color(ColorPalette.infoColor.toULong()),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.fontFamily,
                        )
                        VerticalSpacer(3)
                        // The payer name fills the first placeholder and the payee name the
                        // second.
                        Text(
                            text = stringResource(
                                R.string.payee_send_with_payer_selection,
                                sharedData.payerName,
                                sharedData.payeeName
                            ),
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppTheme.fontFamily,
                        )
                        VerticalSpacer(2)
                        // Owners see fixed text. Everyone else sees text holding their own share,
                        // formatted from amount rather than total.
                        Text(
                            text =
                                if (sharedData.isOwner)
                                    stringResource(R.string.payee_send_without_payer_selection)
                                else
                                    stringResource(
                                        R.string.payee_split_without_payer_selection,
                                        currencyFormatter.format(sharedData.amount).toString()
                                    ),
                            color = Color(ColorPalette.outlineColor.toULong()),
                            fontSize = 13.sp,
                            fontFamily = AppTheme.fontFamily,
                        )
                    }
                    // Fixed 24 dp gap between the card and the large total.
                    VerticalSpacer(24)
                    // The headline uses formatCompose, while the strings built elsewhere use
                    // format(...).toString().
                    Text(
                        text = currencyFormatter.formatCompose(sharedData.total),
                        color = Color(ColorPalette.backgroundColor.toULong()),
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTheme.fontFamily,
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                    // The label embeds the same total as the headline. remember keyed on onEvent
                    // keeps one adapter, built with 18, until the callback instance changes.
                    CtaButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(
                            R.string.pay_button_text,
                            currencyFormatter.format(sharedData.total).toString()
                        ),
                        onClick = remember(onEvent) { ActionLambdaAdapter(onEvent, 18) }

                    )
                    // Keeps the button 16 dp above the bottom edge.
                    androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
                }
            } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)

            // Non-composable branch. p1 must be the Throwable and p2 the retry count. The
            // formatter slot holds the handler whose analytics receives the event, the data slot
            // holds the processor name, and the state slot holds the session id.
            3 -> {
                // The event always reports is_success as false. A null error message is sent as
                // the text "null". For example, retry 2 with message "timeout" sends attempt "2",
                // retry_attempt_count "2" and error "timeout".
                val error = p1 as Throwable
                val retryCount = p2 as Int
                (formatter as DeeplinkHandler).analytics.track(
                    "fetch_original_transaction",
                    "is_success" to false.toString(),
                    "attempt" to retryCount.toString(),
                    "retry_attempt_count" to retryCount.toString(),
                    "error" to error.message.toString(),
                    "trx_flow" to "app-to-app",
                    "trx_flow_type" to "app-to-app",
                    "processor" to data as String,
                    "internal_session_id" to state as String,
                )
            }

            else -> (@Composable {
                // Every branch value other than 0 to 3 reaches this order overview, negative
                // values included.
                val order = data as OrderOverview
                val currencyFormatter = formatter as CurrencyFormatter
                val onEvent = state as (Any?) -> Unit

                androidx.compose.foundation.layout.Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Top gap before the centred total header.
                    VerticalSpacer(24)

                    androidx.compose.foundation.layout.Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Caption for the large total below it, uppercased like the header in the
                        // confirmation layout.
                        Text(
                            text = stringResource(R.string.total).uppercase(),
                            color = Color(ColorPalette.outlineColor.toULong()),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppTheme.fontFamily,
                        )
                        // Same total that appears as the right-hand amount in the progress line
                        // below.
                        GradientText(
                            text = currencyFormatter.formatCompose(order.total),
                            fontSize = 52.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    // Gap between the total and the progress bar.
                    VerticalSpacer(18)



                    // Grey 8 dp track. The filled bar inside it is drawn at the same height and
                    // corner radius so the two line up.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(id = R.color.grey_10)),
                    ) {
                        // progress is read as a percentage. For example, 40 gives 40 / 100f = 0.4,
                        // so the gradient fills 40% of the track width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(order.progress / 100f)
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(
                                    Brush.horizontalGradient(
                                        colors = listOf(
                                            colorResource(id = R.color.tert_1_1),
                                            colorResource(id = R.color.tert_1_0),
                                        ),
                                    ),
                                ),
                        )
                    }

                    // Small gap between the bar and its caption.
                    VerticalSpacer(9)

                    // Caption under the bar. The scanned amount fills the first placeholder and
                    // the total the second.
                    Text(
                        text = stringResource(
                            R.string.split_splitPersonAmount,
                            currencyFormatter.format(order.scanned).toString(),
                            currencyFormatter.format(order.total).toString(),
                        ),
                        fontSize = 13.sp,
                        color = Color(ColorPalette.outlineColor.toULong()),
                        fontFamily = AppTheme.fontFamily,
                    )

                    // Larger gap before the two action cards.
                    VerticalSpacer(26)

                    // Both cards wrap onEvent the same way and differ only in the number given to
                    // the adapter: 22 here and 23 below. Each is remembered separately, keyed on
                    // onEvent.
                    OrderActionCard(
                        icon = R.drawable.shopping_cart_main,
                        title = stringResource(R.string.split_split_by_splitLeft_title),
                        subtitle = stringResource(R.string.split_split_by_splitLeft_subtitle),
                        onClick = remember(onEvent) { ActionLambdaAdapter(onEvent, 22) },
                    )
                    // Fixed 12 dp gap between the two action cards.
                    VerticalSpacer(12)
                    OrderActionCard(
                        icon = 2131231029,
                        title = stringResource(R.string.split_split_by_item_title),
                        subtitle = stringResource(R.string.split_split_by_item_subtitle),
                        onClick = remember(onEvent) { ActionLambdaAdapter(onEvent, 23) },
                    )
                }
            } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
        }
    }
}
