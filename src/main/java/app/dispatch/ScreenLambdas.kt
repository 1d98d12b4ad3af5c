/*
 * Groups screen lambdas into one Function1 picked by kind, holding five stored values whose cast
 * type changes per branch, so each argument must sit in the slot its branch reads. Its branches
 * format a tip amount into a text field and jump a calendar to a year clamped to a date range.
 * Others tear down a bottom-sheet view, build a refund result link, fill a lazy grid with
 * sub-menus and catalog items, and bind a SQL statement. The secondary constructor serves only the
 * grid branch and fixes kind at 5. Every branch returns Unit.
 */
package app.dispatch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.catalog.ui.composableAs
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.support.v4.media.CommonUtils
import android.support.v4.media.CommonUtils.Companion.messageResId
import android.view.ViewGroup
import app.addtip.AddTipViewState
import com.kizitonwose.calendar.compose.CalendarState as ListStateHolder
import com.kizitonwose.calendar.core.CalendarMonth
import catalog.CatalogMenuViewState
import app.catalog.ui.GridItemContent
import app.catalog.ui.CartItemLookup as GridItemLookup
import app.catalog.ui.GridItemContentWithActions
import app.catalog.ui.GridItemKeyLookup as GridItemContentType
import app.catalog.ui.GridItemSpanProvider
import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement
import app.lambda.LambdaSwitch
import app.model.DeeplinkCancelData
import app.model.ErrorResult as FailedResult
import app.model.FailedTransaction as ExistingResult
import app.model.FailedTransaction2
import app.model.IdempotencyKeyAlreadyProcessed as DuplicateRequestError
import app.model.SuccessTransaction as CompletedResult
import app.model.SuccessfulTransaction
import app.task.TaskHolder as RefundResultMapper
import app.util.AmountMath as OperationResult
import app.commerce.CartItemFromCatalog
import app.commerce.GridItemModel
import app.commerce.TipMode
import app.ui.compose.YearTitle
import app.util2.hideKeyboard
import app.util2.TimeUtils
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate

/**
 * Lambdas of several screens; [kind] selects the one that [invoke] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ScreenLambdas(
    private val params: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val sink: Any?,
    private val store: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Argument order differs from the primary constructor: sink is second here but fourth there,
     * and secondary, tertiary and store arrive as the three item action callbacks of kind 5.
     */
    constructor(
        params: CatalogMenuViewState,
        sink: Function1<*, *>,
        secondary: Function3<*, *, *, *>,
        tertiary: Function3<*, *, *, *>,
        store: Function3<*, *, *, *>
    ) : this(params, secondary, tertiary, sink, store, 5)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val amount = (p1 as TextFieldValue).text
            // canShowCent is false only in Percentage mode, so a percentage tip is formatted
            // without cents.
            val canShowCent = (tertiary as TipState).tipMode != TipMode.Percentage
            val formatted = CommonUtils.formatPrice(params as LocaleConfig, secondary as CurrencyFormatter, amount, canShowCent)
            @Suppress("UNCHECKED_CAST")
            store as MutableState<TextFieldValue>
            // The field is replaced with the formatted text and a cursor at its end, so after
            // reformatting the user keeps typing at the end.
            store.value = TextFieldValue(formatted, TextRange(formatted.length))
            // The formatted text, not the raw input, is sent together with the locale config in
            // AmountChanged.
            @Suppress("UNCHECKED_CAST")
            (sink as (TipAction) -> Unit)(AmountChanged(params, formatted))
            Unit
        }
        1 -> {
            val item = p1 as YearTitle
            // Keeps the shown month's month number and swaps in the picked year.
            var selectedMonth = (params as CalendarMonth).yearMonth.withYear((item as YearTitle).year)
            // Clamps into the range: in the lower bound's year, a month before the bound moves up
            // to it, and in the upper bound's year a month after the bound moves down to it. With
            // bounds May of year Y and August of year Z, picking Y while February is shown gives
            // May of Y. Only one of the two clamps can apply.
            if (selectedMonth.monthValue < (secondary as LocalDate).monthNumber && selectedMonth.year == secondary.year) {
                selectedMonth = YearMonth.of(selectedMonth.year, secondary.month)
            } else if (selectedMonth.monthValue > (tertiary as LocalDate).monthNumber && selectedMonth.year == tertiary.year) {
                selectedMonth = YearMonth.of(selectedMonth.year, tertiary.month)
            }
            (sink as CoroutineScope).launch { (store as ListStateHolder).scrollToMonth(selectedMonth) }
            Unit
        }
        2 -> {
            // Teardown runs only once the sheet state says it is no longer visible; while the
            // sheet shows, the call does nothing.
            val throwable = p1 as Throwable?
            if (!(params as SheetState).isVisible) {
                @Suppress("UNCHECKED_CAST")
                (store as MutableState<Boolean>).value = false
                // Clears the shown flag, hides the keyboard, removes the ComposeView from its
                // parent group and then calls the dismiss callback, which may be null.
                val group = secondary as ViewGroup
                val context: Context = group.context
                // When the context is not an Activity, hiding the keyboard is skipped, but the
                // view is still removed.
                val activity = context as? Activity
                if (activity != null) {
                    activity.hideKeyboard()
                }
                // The view is removed before the callback runs, so the callback sees it already
                // detached.
                group.removeView(tertiary as ComposeView)
                @Suppress("UNCHECKED_CAST")
                (sink as (() -> Unit)?)?.invoke()
            }
            Unit
        }
        3 -> {
            // Builds the refund result link.
            val builder = p1 as Uri.Builder
            // Scheme and authority come from the two string slots; action and
            // originalTransactionId are added every time, clientTransactionId only when it is not
            // null.
            builder.scheme(params as String)
            builder.encodedAuthority(secondary as String)
            builder.appendQueryParameter("action", "refund")
            val data = tertiary as DeeplinkCancelData
            builder.appendQueryParameter("originalTransactionId", data.originalTransactionId)
            data.clientTransactionId?.let {
                builder.appendQueryParameter("clientTransactionId", it)
            }
            val mapper = sink as RefundResultMapper
            val result = store as OperationResult
            // The resolver must be set here, since !! throws otherwise; its context supplies
            // string resources and its translate supplies error texts.
            val messages = mapper.resolver!!
            when (result) {
                is CompletedResult, is ExistingResult -> {
                    val transaction = result.toTransaction()
                    if (transaction != null) {
                        when (transaction) {
                            is SuccessfulTransaction -> {
                                // Success adds isSuccess=true, a fixed success message, card type,
                                // authorisation code and the timestamp formatted with the local
                                // time offset.
                                val transactionId = mapper.resolveTransactionId(transaction, result)
                                builder.appendQueryParameter("isSuccess", "true")
                                val message = (messages.context as Context).resources.getString(2131952151)
                                builder.appendQueryParameter("message", message)
                                builder.appendQueryParameter("cardType", transaction.cardType)
                                builder.appendQueryParameter("authorisationCode", transaction.authCode)
                                builder.appendQueryParameter("transactionTimestamp", TimeUtils.formatLocalTimeOffset(transaction.timeEpoch))
                                // The transaction id is resolved for both result kinds but added
                                // only for a completed result.
                                if (result is CompletedResult) {
                                    builder.appendQueryParameter("transactionId", transactionId.toString())
                                }
                            }
                            is FailedTransaction2 -> {
                                builder.appendQueryParameter("isSuccess", "false")
                                // A decline uses the message of its decline reason when one can be
                                // derived, and a general decline message otherwise.
                                val details = transaction.toDeclineReason()
                                val messageRes = if (details != null) details.messageResId() else 2131952150
                                val message = (messages.context as Context).resources.getString(messageRes)
                                builder.appendQueryParameter("message", message)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                is FailedResult -> {
                    builder.appendQueryParameter("isSuccess", "false")
                    val message = messages.translate(result.errorType)
                    // A duplicate request reports status=duplicate, a fixed error code, the
                    // translated text as errorMessage and the idempotency key when set; any other
                    // error puts the translated text in message.
                    if (result.errorType is DuplicateRequestError) {
                        builder.appendQueryParameter("status", "duplicate")
                        builder.appendQueryParameter("errorCode", "IDEMPOTENCY_KEY_ALREADY_USED")
                        builder.appendQueryParameter("errorMessage", message)
                        data.idempotencyKey?.let {
                            builder.appendQueryParameter("idempotencyKey", it)
                        }
                    } else {
                        builder.appendQueryParameter("message", message)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        4 -> {
            // Formats like kind 0, but reads the mode from the add-tip view state and emits the
            // result to a shared flow instead of sending an action.
            val amount = (p1 as TextFieldValue).text
            val canShowCent = (tertiary as AddTipViewState).customTipType != TipMode.Percentage
            val formatted = CommonUtils.formatPrice(params as LocaleConfig, secondary as CurrencyFormatter, amount, canShowCent)
            @Suppress("UNCHECKED_CAST")
            store as MutableState<TextFieldValue>
            store.value = TextFieldValue(formatted, TextRange(formatted.length))
            // tryEmit is used because this callback is not a suspend function and cannot call
            // emit.
            @Suppress("UNCHECKED_CAST")
            (sink as MutableSharedFlow<String>).tryEmit(formatted)
            Unit
        }
        5 -> {
            val parent = p1 as LazyGridScope
            val menu = params as CatalogMenuViewState
            val subMenus = menu.subMenus
            // Sub-menus take their keys from the LambdaSwitch(15) lambda and span the full line
            // width, so each one fills a row by itself.
            val subMenuKey = LambdaSwitch(15) as (GridItemModel) -> Any
            val subMenuSpan: (LazyGridItemSpanScope, GridItemModel) -> GridItemSpan = { scope, _ -> GridItemSpan(scope.maxLineSpan) }
            // Sub-menus are added before the items, so they sit above them in the grid; their
            // clicks go to sink.
            parent.items(
                subMenus.size,
                GridItemLookup(subMenus, 0, subMenuKey),
                GridItemSpanProvider(subMenuSpan, subMenus),
                GridItemContentType(subMenus, 0),
                composableLambdaInstance(699646206, true, GridItemContent(subMenus, sink as (Any) -> Unit)).composableAs<@Composable LazyGridItemScope.(Int) -> Unit>()
            )
            val itemKey = LambdaSwitch(16) as (CartItemFromCatalog) -> Any
            val itemContentType = LambdaSwitch(14) as (CartItemFromCatalog) -> Any
            val items = menu.items
            // Items get no span provider, so each takes the grid's default span; secondary,
            // tertiary and store become the three per-item action callbacks.
            parent.items(
                items.size,
                GridItemLookup(items, 1, itemKey),
                null,
                GridItemLookup(items, 2, itemContentType),
                composableLambdaInstance(
                    699646206,
                    true,
                    GridItemContentWithActions(
                        items,
                        secondary as (CartItemFromCatalog, Int, Int) -> Unit,
                        tertiary as (CartItemFromCatalog, Int, Int) -> Unit,
                        store as (CartItemFromCatalog, Int, Int) -> Unit
                    )
                ).composableAs<@Composable LazyGridItemScope.(Int) -> Unit>()
            )
            Unit
        }
        else -> {
            // Binds indexes 0 to 4 as four strings followed by a nullable Long, so the order must
            // match the statement's placeholders.
            val statement = p1 as SqlStatement
            statement.bindString(0, params as String)
            statement.bindString(1, secondary as String)
            statement.bindString(2, tertiary as String)
            statement.bindString(3, sink as String)
            statement.bindLong(4, store as Long?)
            Unit
        }
    }
}
