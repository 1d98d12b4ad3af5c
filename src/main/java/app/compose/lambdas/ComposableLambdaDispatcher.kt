/*
 * Maps an integer fixed at construction to one of twenty-two numbered bodies plus a fallback, so
 * one Function2 class can serve as many different two-argument lambdas. Most bodies treat p1 as
 * the Composer and p2 as the changed flags. They skip themselves when the flags and the composer
 * allow it, and otherwise emit one fixed piece of UI wrapped in optional trace events: icons, a
 * loading text, and calculator, cart, checkout and transaction content filled with fixed sample
 * values. Index 9 computes a grid span, 13 builds a ConfirmedTransaction and 14 reads a checkout
 * item's title, so what the arguments and the result mean depends entirely on the index. Apart
 * from index, no state is kept, and every branch casts its arguments without checking, so callers
 * must pass the types the chosen branch expects.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.DecimalFormatSymbols
import java.util.UUID

import kotlin.random.Random

import action.ActionCallback
import app.bootstrap.BootstrapLambda
import app.bootstrap.ConfirmedTransaction
import calculator.CalculatorScreenMobileContent
import calculator.CalculatorScreenTabletContent
import app.calculator.ui.CalculatorViewState
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.SetState
import catalog.menuCartItemView
import checkout2.CheckoutItem
import checkout2.CheckoutViewState
import checkout3.CheckoutItemView
import checkoutui.CheckoutScreenContent
import checkout3.DepositCheckoutView
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.CatalogItem as Product
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import app.receipt2.AppTheme
import transactiondetails.TransactionChannelRow
import transactionslist.TransactionsLambdas
import util.ArrayUtils

/** Static composable contents and helper lambdas, selected by [index]. */
class ComposableLambdaDispatcher(private val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch from index on every call, and any index outside 0 to 21, negative ones
     * included, runs the final fallback body. Every composable branch returns Unit, and only
     * indexes 9, 13 and 14 return a real value. The casts are unchecked, so passing a String where
     * a branch expects a Composer throws ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This skip test is shared by every composable branch. The body is replaced by
                // skipToGroupEnd only when the low two bits of changed equal 2 and the composer
                // reports that it is skipping. For example, changed = 6 gives 6 and 3 = 2, so a
                // skipping composer skips. With changed = 1 the result is 1, which differs from 2,
                // so the body runs; it also always runs whenever composer.skipping is false.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Trace start and end sit behind the same isTraceInProgress check. An event is
                    // opened only while tracing is active, and the matching traceEventEnd after
                    // the content closes it under the same condition.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1551862547,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.transactiondetails.ComposableSingletons\$TransactionDetailsFragmentKt.lambda\$1551862547.<anonymous> (TransactionDetailsFragment.kt:247)"
                        )
                    }
                    // Draws the download drawable at 16 dp height with an empty content
                    // description. The trailing integers go to Icon unchanged.
                    Icon(painterResource(R.drawable.ic_download, composer, 0), "", Modifier.height(16.dp), 0L, composer, 432, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer jumps past this group's content, so what the
                    // previous composition emitted here stays in place.
                    composer.skipToGroupEnd()
                }
                // Composable branches produce their output through the composer, so the returned
                // Unit carries no information.
                return Unit
            }

            // Same download icon as index 0. The two branches differ only in their trace key and
            // label, so each shows up separately in a trace.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            590237332,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.transactiondetails.ComposableSingletons\$TransactionDetailsFragmentKt.lambda\$590237332.<anonymous> (TransactionDetailsFragment.kt:287)"
                        )
                    }
                    Icon(painterResource(R.drawable.ic_download, composer, 0), "", Modifier.height(16.dp), 0L, composer, 432, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Centered loading text that fills the available width, drawn at 18 sp in
            // AppTheme.fontFamily with a text colour read from resources.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1280740157,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$-1280740157.<anonymous> (CalculatorScreen.kt:623)"
                        )
                    }
                    // The string and the colour are both resolved through the composer, so they
                    // follow the current resource configuration when the text is emitted.
                    Text(
                        stringResource(R.string.calculator_loading_text, composer, 0),
                        Modifier.fillMaxWidth(),
                        colorResource(R.color.primary_dark_dark_500, composer, 0),
                        18.sp,
                        null,
                        null,
                        AppTheme.fontFamily,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1575984,
                        0,
                        130480
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Indexes 3 to 8 each render a calculator layout from a fixed CalculatorViewState
            // whose display text is "0". They vary only in the sale-mode object, the second
            // boolean, the final state argument and whether the mobile or tablet layout is called.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -148633807,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$-148633807.<anonymous> (CalculatorScreen.kt:696)"
                        )
                    }
                    // DecimalFormatSymbols() is built for the default locale, so the decimal and
                    // grouping separators shown follow the device's locale setting.
                    CalculatorScreenMobileContent(
                        null as Modifier?,
                        CalculatorViewState("0", false, false, NotSetState(true), false, false, null, false, false, false, 65470),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same state as index 3 with NotSetState(true), except that the final
            // CalculatorViewState argument is 61374 instead of 65470.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -864900627,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$-864900627.<anonymous> (CalculatorScreen.kt:711)"
                        )
                    }
                    CalculatorScreenMobileContent(
                        null as Modifier?,
                        CalculatorViewState("0", false, false, NotSetState(true), false, false, null, false, false, false, 61374),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Switches the sale mode to SetState(1L, 25) and keeps the other state arguments of
            // index 3, including the final 65470.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1127383334,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$1127383334.<anonymous> (CalculatorScreen.kt:727)"
                        )
                    }
                    CalculatorScreenMobileContent(
                        null as Modifier?,
                        CalculatorViewState("0", false, false, SetState(1L, 25), false, false, null, false, false, false, 65470),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Pairs SetState(1L, 25) with the final argument 61374, which is the same change that
            // separates index 4 from index 3.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2067347434,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$2067347434.<anonymous> (CalculatorScreen.kt:742)"
                        )
                    }
                    CalculatorScreenMobileContent(
                        null as Modifier?,
                        CalculatorViewState("0", false, false, SetState(1L, 25), false, false, null, false, false, false, 61374),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Uses NoneSaleMode, sets the second state argument to true and ends with 65466. Index
            // 8 passes an identical state to the tablet layout.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2048805589,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$-2048805589.<anonymous> (CalculatorScreen.kt:758)"
                        )
                    }
                    CalculatorScreenMobileContent(
                        null as Modifier?,
                        CalculatorViewState("0", true, false, NoneSaleMode, false, false, null, false, false, false, 65466),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Tablet counterpart of index 7. All arguments are the same; only
            // CalculatorScreenTabletContent is called instead of the mobile content.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            546690407,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.calculator.domain.ComposableSingletons\$CalculatorScreenKt.lambda\$546690407.<anonymous> (CalculatorScreen.kt:774)"
                        )
                    }
                    CalculatorScreenTabletContent(
                        null as Modifier?,
                        CalculatorViewState("0", true, false, NoneSaleMode, false, false, null, false, false, false, 65466),
                        DecimalFormatSymbols(),
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        composer,
                        3072,
                        49
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Span lambda for a lazy grid item, where p1 is the LazyGridItemSpanScope and p2 is
            // never read.
            9 -> {
                val receiver = p1 as LazyGridItemSpanScope
                // Using maxCurrentLineSpan makes the item fill whatever remains of the current
                // line. At the start of a line in a three-column grid that value is 3, so the item
                // takes the whole row.
                return GridItemSpan(receiver.maxCurrentLineSpan)
            }

            // Renders a single catalog cart item in a 150 dp square box. It is built from a
            // CatalogItem (imported as Product) whose title is far longer than that box is wide.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1611220921,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.catalogmenu.ui.ComposableSingletons\$MenuCartItemViewKt.lambda\$-1611220921.<anonymous> (MenuCartItemView.kt:379)"
                        )
                    }
                    menuCartItemView(
                        Modifier.size(150.dp),
                        CartItemFromCatalog(Product("1", "Test Item very long long long long long long longlonglonglonglong long", 1000L, "1000$", 0.0, "", 12L), 1, 1),
                        null,
                        null,
                        null,
                        composer,
                        54,
                        28
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Renders TransactionChannelRow with a zero float, null and two zero longs, followed
            // by the composer and its trailing integers.
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            787878092,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.transactionslist.ui.ComposableSingletons\$TransactionsListAdapterKt.lambda\$787878092.<anonymous> (TransactionsListAdapter.kt:119)"
                        )
                    }
                    TransactionChannelRow(0.0f, null, 0L, 0L, composer, 0, 15)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Wraps TransactionsLambdas.content in AppTheme.ApplyTheme with false as the first
            // argument. The content lambda is read from TransactionsLambdas each time this body
            // runs, not built here.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1453836855,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.transactionslist.ui.ComposableSingletons\$TransactionsListAdapterKt.lambda\$1453836855.<anonymous> (TransactionsListAdapter.kt:118)"
                        )
                    }
                    AppTheme.ApplyTheme(false, TransactionsLambdas.content, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Non-composable factory. p1 must be the String id and p2 the Long time, and both go
            // straight into a new ConfirmedTransaction. A boxed Int passed as p2 fails the Long
            // cast.
            13 -> {
                val id = p1 as String
                val time = p2 as Long
                return ConfirmedTransaction(id, time)
            }

            // Maps a CheckoutItem to its cart item's title. p1 is never read, so anything can be
            // passed first, but p2 must be a CheckoutItem.
            14 -> {
                val it = p2 as CheckoutItem
                return it.cartItem.title()
            }

            // Plus-circle image tinted with a resource colour, with its content description taken
            // from the ClearSelection string resource.
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            664555178,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$CheckoutItemViewKt.lambda\$664555178.<anonymous> (CheckoutItemView.kt:140)"
                        )
                    }
                    // ColorFilter.tint recolours the drawable's visible pixels with the resolved
                    // colour, using the default blend mode, while keeping the drawable's shape.
                    Image(
                        painterResource(R.drawable.ic_circle_plus, composer, 0),
                        stringResource(R.string.ClearSelection, composer, 0),
                        null,
                        null,
                        null,
                        0.0f,
                        ColorFilter.tint(colorResource(R.color.primary_dark_500, composer, 0)),
                        composer,
                        0,
                        60
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Checkout row for a CartItemCustom whose first argument is -100L, laid out with 16 dp
            // padding. The third argument is false here and true in index 17.
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -799337599,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$CheckoutItemViewKt.lambda\$-799337599.<anonymous> (CheckoutItemView.kt:225)"
                        )
                    }
                    CheckoutItemView(
                        Modifier.padding(16.dp),
                        CartItemCustom(-100L, 1, "1", "Item description Item description ", 0.0),
                        false,
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        496
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Checkout row for a catalog item whose values are drawn at random each time the body
            // runs.
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            492494982,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$CheckoutItemViewKt.lambda\$492494982.<anonymous> (CheckoutItemView.kt:244)"
                        )
                    }
                    val modifier = Modifier.padding(16.dp)
                    // None of these locals is remembered. Every composition that reaches this body
                    // therefore draws a new UUID and new numbers, so the row's content can change
                    // from one composition to the next.
                    val id = UUID.randomUUID().toString()
                    // Random.nextInt(1000) yields 0 to 999, so price, extra and the number in
                    // priceText all fall in that range. Each is a separate draw, so priceText need
                    // not match price: for example, price 412 can appear with the text "87$".
                    val price = Random.nextInt(1000).toLong()
                    // nextDouble(0.0, 20.0) returns a value from 0.0 up to, but not including,
                    // 20.0.
                    val rate = Random.nextDouble(0.0, 20.0)
                    val extra = Random.nextInt(1000).toLong()
                    val priceText = Random.nextInt(1000).toLong().toString() + "$"
                    // nextInt(10) gives 0 to 9, and the same value is passed for both integer
                    // arguments of CartItemFromCatalog, so 0 can appear in both.
                    val quantity = Random.nextInt(10)
                    CheckoutItemView(
                        modifier,
                        CartItemFromCatalog(
                            Product(
                                id,
                                "Item name",
                                price,
                                priceText,
                                rate,
                                null,
                                extra
                            ), quantity, quantity
                        ),
                        true,
                        CurrencyFormatter(null, 15),
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        3462,
                        496
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Full checkout screen filling the available size, built from a state with an empty
            // list from ArrayUtils.newList() and null sale mode.
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -665572839,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$CheckoutScreenKt.lambda\$-665572839.<anonymous> (CheckoutScreen.kt:546)"
                        )
                    }
                    val state = CheckoutViewState(false, ArrayUtils.newList(), null, null, 100L, null, 892)
                    val modifier = Modifier.fillMaxSize()
                    val formatter = CurrencyFormatter(null, 15)
                    // rememberedValue returns Composer.Empty only while this slot has never been
                    // written. BootstrapLambda(21) is therefore created on the first composition,
                    // and later compositions reuse the stored instance, so CheckoutScreenContent
                    // receives the same callback object each time.
                    var onAction = composer.rememberedValue()
                    if (onAction === Composer.Empty) {
                        onAction = BootstrapLambda(21)
                        composer.updateRememberedValue(onAction)
                    }
                    // The remembered value comes back exactly as it was stored, so the cast to a
                    // one-argument function succeeds because this branch only ever stores
                    // BootstrapLambda instances there.
                    CheckoutScreenContent(
                        state,
                        modifier,
                        formatter,
                        onAction as (Any?) -> Unit,
                        composer,
                        3504
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same checkout screen as index 18, but with SetState(10L, 10) as the fourth state
            // argument, 860 as the last one, and BootstrapLambda(20) as the remembered handler.
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2105202382,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$CheckoutScreenKt.lambda\$-2105202382.<anonymous> (CheckoutScreen.kt:564)"
                        )
                    }
                    val state = CheckoutViewState(false, ArrayUtils.newList(), null, SetState(10L, 10), 100L, null, 860)
                    val modifier = Modifier.fillMaxSize()
                    val formatter = CurrencyFormatter(null, 15)
                    // Remembered slots are matched by position, so this read has to come at the
                    // same point in the group on every composition to get back the instance stored
                    // the first time.
                    var onAction = composer.rememberedValue()
                    if (onAction === Composer.Empty) {
                        onAction = BootstrapLambda(20)
                        composer.updateRememberedValue(onAction)
                    }
                    CheckoutScreenContent(
                        state,
                        modifier,
                        formatter,
                        onAction as (Any?) -> Unit,
                        composer,
                        3504
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Minus-circle icon at 18 dp with the fixed content description "Decrease".
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1204948993,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$DepositCheckoutViewKt.lambda\$-1204948993.<anonymous> (DepositCheckoutView.kt:74)"
                        )
                    }
                    Icon(
                        painterResource(R.drawable.ic_circle_minus, composer, 0),
                        "Decrease",
                        Modifier.size(18.dp),
                        0L,
                        composer,
                        432,
                        8
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Plus-circle counterpart of index 20, at the same 18 dp size, described as
            // "Increase".
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1803089512,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$DepositCheckoutViewKt.lambda\$1803089512.<anonymous> (DepositCheckoutView.kt:99)"
                        )
                    }
                    Icon(
                        painterResource(R.drawable.ic_circle_plus, composer, 0),
                        "Increase",
                        Modifier.size(18.dp),
                        0L,
                        composer,
                        432,
                        8
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for every index other than 0 to 21, which renders DepositCheckoutView
                // with two remembered callbacks.
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1118380799,
                            changed,
                            -1,
                            "eu.sydania.lite.home.screens.checkout.ui.ComposableSingletons\$DepositCheckoutViewKt.lambda\$1118380799.<anonymous> (DepositCheckoutView.kt:113)"
                        )
                    }
                    // Both callbacks are remembered in their own slots
                    var onFirstAction = composer.rememberedValue()
                    // The reads happen in a fixed order, with this block always taking the earlier
                    // slot, so on recomposition each parameter gets back the same instance it
                    // received before.
                    if (onFirstAction === Composer.Empty) {
                        onFirstAction = ActionCallback(21)
                        composer.updateRememberedValue(onFirstAction)
                    }
                    // A second ActionCallback(21) is created on first composition, so the two
                    // parameters receive separate objects even though both are built with the same
                    // argument.
                    var onSecondAction = composer.rememberedValue()
                    if (onSecondAction === Composer.Empty) {
                        onSecondAction = ActionCallback(21)
                        composer.updateRememberedValue(onSecondAction)
                    }
                    // Passes a null Modifier, the literal 2 and two false flags, then the two
                    // remembered callbacks cast to no-argument functions.
                    DepositCheckoutView(
                        null as Modifier?,
                        2,
                        false,
                        false,
                        onFirstAction as () -> Unit,
                        onSecondAction as () -> Unit, composer, 221232, 13
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
