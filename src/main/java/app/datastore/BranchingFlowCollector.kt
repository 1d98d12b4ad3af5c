/*
 * Adapts one upstream flow for one downstream collector, with a stage number fixed at construction
 * that selects a single branch of `emit` for every value. Each branch casts the raw value to the
 * type that stage expects. It then either passes the value on unchanged when it meets a condition,
 * or maps it to a new value. Only `downstream` and `stage` are held, and neither changes after
 * construction.
 */
package app.datastore

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import app.commerce.LineItem
import app.commerce.RefundOrVoid
import app.commerce.TransactionType2
import app.commerce.TransactionsRepositoryData
import app.event3.MainViewState
import app.login.events.LoginAction
import app.login.events.LoginActionEvent
import app.model.AppLifecycleState
import app.model.AuthState
import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.data.domain.SelectionTag
import eu.sydania.lite.common.data.domain.UserDetails
import sorting.SortComparator
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * An upstream value yields at most one downstream emission; filtering stages emit nothing when
 * their condition fails.
 */
class BranchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val stage: Int
) : FlowCollector<Any?> {
    /**
     * The `as` casts throw ClassCastException when a value is not the stage's expected type.
     * Exceptions thrown by `downstream.emit` propagate to the upstream caller.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> downstream.emit((value as AppSettings).toSettingsModel())
            // Stages 1 and 3 apply the same foreground filter; stages 2, 4 and 14 apply the
            // background filter.
            1 -> if ((value as AppLifecycleState) == AppLifecycleState.OnForeground) downstream.emit(
                value
            )

            2 -> if ((value as AppLifecycleState) == AppLifecycleState.OnBackground) downstream.emit(
                value
            )

            3 -> if ((value as AppLifecycleState) == AppLifecycleState.OnForeground) downstream.emit(
                value
            )

            4 -> if ((value as AppLifecycleState) == AppLifecycleState.OnBackground) downstream.emit(
                value
            )

            // Stages 5, 13, 18 and 23, and any unlisted stage, filter `LoginActionEvent` by its
            // action and pass matching events through as they are.
            5 -> if ((value as LoginActionEvent).action == LoginAction.DeeplinkPayment) downstream.emit(
                value
            )

            // Equal non-Idle states are not deduplicated, so each repeat is emitted again.
            6 -> if ((value as AuthState) != AuthState.Idle) downstream.emit(value)
            // Tags keep their list order, and each is rebuilt from itself, so only its options
            // change.
            7 -> downstream.emit(
                (value as UserDetails).selectionTagsList.map { tag ->
                    // A label that fails the check switches the options to the other ordering
                    val sortedOptions = if (tag.optionsList.any { it.label.toDoubleOrNull() == null })
                        // Labels "1" and "2.5" all parse and take comparator 1. Labels "1" and
                        // "abc" take comparator 2. An empty option list takes comparator 1.
                        tag.optionsList.sortedWith(SortComparator(2))
                    else tag.optionsList.sortedWith(SortComparator(1))
                    SelectionTag.newBuilder(tag)
                        .clearOptions()
                        .addAllOptions(sortedOptions)
                        .build()
                })

            8 -> {
                // An infinite axis passes the half-pixel check and takes `Dimension.Undefined`, while a NaN
                // axis fails the check, so nothing is emitted. For example, 0.4 x 100 is skipped.
                val size = value as Size
                // Unspecified maps to the original size; sizes below half a pixel are skipped
                val resolved = if (size == Size.Unspecified) coil.size.Size.ORIGINAL
                else if (size.width >= 0.5 && size.height >= 0.5) coil.size.Size(
                    if (size.width.isInfinite() || size.width.isNaN()) coil.size.Dimension.Undefined else coil.size.Dimension.Pixels(
                        size.width.roundToInt()
                    ),
                    if (size.height.isInfinite() || size.height.isNaN()) coil.size.Dimension.Undefined else coil.size.Dimension.Pixels(
                        size.height.roundToInt()
                    )
                )
                else null
                // At the threshold, 0.5 x 0.5 passes, and each axis rounds to Pixels(1).
                if (resolved != null) downstream.emit(resolved)
            }

            9 -> {
                // An unbounded axis takes `Dimension.Undefined` in place of its max value.
                val constraints = value as Constraints
                // Zero constraints are skipped
                val resolved = if (!constraints.isZero) coil.size.Size(
                    if (constraints.hasBoundedWidth) coil.size.Dimension.Pixels(constraints.maxWidth) else coil.size.Dimension.Undefined,
                    if (constraints.hasBoundedHeight) coil.size.Dimension.Pixels(constraints.maxHeight) else coil.size.Dimension.Undefined
                )
                else null
                // The max values are used, never the min. Bounded width 300 with unbounded height
                // gives Size(Pixels(300), Undefined). Max height 0 counts as zero, so it is
                // skipped.
                if (resolved != null) downstream.emit(resolved)
            }

            10 -> downstream.emit(
                (value as UserDetails).tipSettings.tipsType
            )

            11 -> downstream.emit(
                (value as UserDetails).saleSettings.discountsEnabled
            )

            // An empty list emits a sum of 0.
            12 -> downstream.emit(
                (value as List<LineItem>).sumOf { it.totalCents() }
            )

            13 -> if ((value as LoginActionEvent).action == LoginAction.DirectRefund) downstream.emit(
                value
            )

            14 -> if ((value as AppLifecycleState) == AppLifecycleState.OnBackground) downstream.emit(
                value
            )

            // Voids that point to an original transaction are left out
            15 -> downstream.emit((value as TransactionsRepositoryData).copy(
                transactions = value.transactions?.filterNot { item ->
                    item.transactionEnum == TransactionType2.Void && !(item as? RefundOrVoid)?.originalTransactionId.isNullOrEmpty()
                }))

            // Every lifecycle state except DESTROYED is at least INITIALIZED, so only destroyed
            // activities are dropped.
            16 -> if ((value as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) downstream.emit(
                value
            )

            // Once the referent has been collected, `get()` returns null, and that null is still
            // emitted.
            17 -> downstream.emit((value as WeakReference<*>).get())
            18 -> if ((value as LoginActionEvent).action == LoginAction.DorvaTia) downstream.emit(
                value
            )

            // Stages 19 to 22 each project one field of `MainViewState`, so every state emits,
            // even when that field is unchanged.
            19 -> downstream.emit(
                (value as MainViewState).totalSum
            )

            20 -> downstream.emit(
                (value as MainViewState).totalSumBeforeDiscount
            )

            // The count is emitted as decimal text, for example 3 becomes "3".
            21 -> downstream.emit(
                (value as MainViewState).itemsCount.toString()
            )

            22 -> downstream.emit(
                (value as MainViewState).showPaymentMethodChooser
            )

            23 -> if ((value as LoginActionEvent).action == LoginAction.DirectPayment) downstream.emit(
                value
            )

            else -> if ((value as LoginActionEvent).action == LoginAction.Logout) downstream.emit(value)
        }
    }
}
