package app.location.parcel

import app.build.AppBuildTypeProvider
import app.compose.BaseStateHolder
import app.compose.CustomerDisplayPresentation
import app.compose.customerDisplayScreen
import app.cylazo.CylaZoFragment
import app.cylazo.CylaZoScreen
import app.cylazo.CylaZoViewModel
import app.onlinepayment.BranchedLambda
import app.onlinepayment.OnlineQrFragment
import app.receipt2.AppTheme
import app.transactionresult.TransactionResultViewState
import app.auth2.ApiClient
import app.ui.compose.TextProvider
import app.tags.ChangeTagSelection
import checkout.CheckoutViewModel
import checkout2.DiscountSet
import checkout3.CheckoutItemLambdas
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.data.domain.SelectionTag
import i6.E_2
import i6.F_2
import kotlin.math.max
import kotlin.math.min

/**
 * One class serves several callbacks, and kind picks the branch. Each branch casts captured, p1
 * and p2 to its own types, so a kind paired with the wrong captured object throws
 * ClassCastException. Any kind above 10 falls to the discount branch.
 */
class ComposeScreenLambda(
    val captured: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        when (kind) {
            0 -> {
                // The tag and its selection value go to the view model as one ChangeTagSelection
                // action.
                val tag = p1 as SelectionTag
                val selected = p2 as String
                val transactionViewModel =
                    (captured as SelectTransactionTagsFragment).viewModelLazy.value as TagSelectionViewModel
                transactionViewModel.onAction(
                    ChangeTagSelection(
                        tag,
                        selected
                    )
                )
            }
            1 -> {
                val s = p1 as Composer
                val i = p2 as Int
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // the composer reports skipping. Otherwise it recomposes in full.
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1704446867, i, -1, "eu.sydania.lite.secondscreen.CustomerDisplayPresentation.onCreate.<anonymous>.<anonymous> (CustomerDisplayPresentation.kt:39)")
                    }
                    val presentation = captured as CustomerDisplayPresentation
                    // The display state is collected here, and the resulting State goes to the
                    // kind 2 lambda. That lambda reads it inside its own scope, so a new value
                    // recomposes only the inner content.
                    val state = collectAsState(
                        presentation.displayState,
                        null,
                        s,
                        0,
                        1
                    )
                    // The remembered key must stay the same as the one traced by the inner lambda,
                    // so that the composer can match the lambda across recompositions.
                    AppTheme.applyTheme(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            627587128,
                            true,
                            ComposeScreenLambda(
                                state,
                                2
                            ),
                            s,
                            54
                        ),
                        s,
                        48
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            2 -> {
                val s = p1 as Composer
                val i = p2 as Int
                // This uses the same skip rule as the other composable branches, written as an
                // early return.
                if ((i and 0x3 == 0x2) && s.skipping) {
                    s.skipToGroupEnd()
                    return Unit
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(627587128, i, -1, "eu.sydania.lite.secondscreen.CustomerDisplayPresentation.onCreate.<anonymous>.<anonymous>.<anonymous> (CustomerDisplayPresentation.kt:41)")
                }
                val state = captured as State<*>
                // A null or non-BaseStateHolder value in the state throws here. The collection in
                // kind 1 starts from null, so its flow must supply a value before this reads it.
                val viewState = state.value as BaseStateHolder
                customerDisplayScreen(
                    viewState,
                    s,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            3 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(305628706, i, -1, "eu.sydania.lite.home.screens.easy_login.CylaZoFragment.onCreateView.<anonymous> (CylaZoFragment.kt:19)")
                    }
                    // The fragment's viewModel is read here, so it must be usable when composition
                    // first runs.
                    val fragment = captured as CylaZoFragment
                    val viewModel =
                        fragment.viewModel.value as CylaZoViewModel
                    CylaZoScreen(viewModel, s, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            4 -> {
                val `$this$url` = p1 as E_2
                val addressingData = p2 as E_2

                val apiConfig = (captured as ApiClient).config
                val environment = apiConfig.getEnvironment()
                // The gateway setting (a websocket on this machine) wins; else environment
                // ordinals 0 to 3 each map to a fixed gateway endpoint, and ordinals 1 and 2 share
                // one. An enum with more than four constants reaches the else branch and throws
                // NoWhenBranchMatchedException.
                val str = System.getProperty(AppBuildTypeProvider.GATEWAY_PROPERTY) ?: when (environment.ordinal) {
                    0 -> "wss://dev.gateway.example/dev"
                    1, 2 -> "wss://staging.gateway.example/staging"
                    3 -> "wss://prod.gateway.example/prod"
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }

                F_2.b(
                    `$this$url`,
                    str
                )
            }
            5 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-713327728, i, -1, "eu.sydania.lite.home.screens.online_payment.OnlineQrFragment.onCreateView.<anonymous> (OnlineQrFragment.kt:26)")
                    }
                    val fragment = captured as OnlineQrFragment
                    // This throws IllegalStateException if the fragment is not attached to an
                    // activity. It also needs the application to be SydaniaApplication for the
                    // cast.
                    val activity = fragment.requireActivity().application
                        as SydaniaApplication
                    val serviceContainer = activity.serviceLocator
                    // The service container is resolved once per composition of this body and
                    // captured by the inner lambda.
                    AppTheme.applyTheme(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            1812826981,
                            true,
                            BranchedLambda(
                                0,
                                fragment,
                                serviceContainer
                            ),
                            s,
                            54
                        ),
                        s,
                        48
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            6 -> {
                // This computes a TransformOrigin as fractions of layoutRect, centred on where it
                // overlaps initRect.
                val initRect = p1 as IntRect
                val layoutRect = p2 as IntRect
                val xRatio: Float
                val yRatio: Float
                // If layoutRect lies wholly right of initRect, the origin sits at its left edge
                // (0). If it lies wholly left, the origin sits at its right edge (1).
                if (layoutRect.left >= initRect.right) {
                    xRatio = 0.0f
                } else if (layoutRect.right <= initRect.left) {
                    xRatio = 1.0f
                } else if (layoutRect.width == 0) {
                    xRatio = 0.0f
                } else {
                    // The overlap's midpoint uses integer division and truncates. For example,
                    // with initRect 0..100 and layoutRect 50..250, the center is (50+100)/2 = 75.
                    val center = (
                        max(
                            initRect.left,
                            layoutRect.left
                        ) + min(
                            initRect.right,
                            layoutRect.right
                        )
                        ) / 2
                    // Continuing the example, xRatio = (75-50)/200 = 0.125.
                    xRatio = (center - layoutRect.left).toFloat() / layoutRect.width
                }
                // The vertical axis follows the same rules as the horizontal one, using top,
                // bottom and height.
                if (layoutRect.top >= initRect.bottom) {
                    yRatio = 0.0f
                } else if (layoutRect.bottom <= initRect.top) {
                    yRatio = 1.0f
                } else if (layoutRect.height == 0) {
                    yRatio = 0.0f
                } else {
                    val center = (
                        max(
                            initRect.top,
                            layoutRect.top
                        ) + min(
                            initRect.bottom,
                            layoutRect.bottom
                        )
                        ) / 2
                    yRatio = (center - layoutRect.top).toFloat() / layoutRect.height
                }
                val origin = TransformOrigin(
                    xRatio,
                    yRatio
                )
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<TransformOrigin>
                // Writing the state invalidates readers of the origin each time this runs, even if
                // the value is unchanged.
                state.value = origin
            }
            7 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1831851799, i, -1, "eu.sydania.lite.common.ui.compose.SydaniaExposedDropdownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SydaniaExposedDropdownMenuItem.kt:149)")
                    }
                    val provider = captured as TextProvider
                    // This empty replace group is still opened and closed so that the slot layout
                    // stays the same from one composition to the next.
                    s.startReplaceGroup(836471499)
                    s.endReplaceGroup()
                    val text = provider.getText(s)
                    val light = FontWeight.Light
                    val fontSize = 16.sp
                    // The disabled color is read inside its own replace group. This keeps its
                    // slots apart from the surrounding text slots.
                    s.startReplaceGroup(843206714)
                    val color = colorResource(
                        app.location.R.color.textDisabled,
                        s,
                        0
                    )
                    s.endReplaceGroup()
                    Text(
                        text, null, color, fontSize, null, light, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, null, s, 199680, 0, 262098
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            8 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-231671901, i, -1, "eu.sydania.lite.common.ui.compose.SydaniaExposedDropdownMenu.<anonymous>.<anonymous> (SydaniaExposedDropdownMenuItem.kt:104)")
                    }
                    val text = captured as String
                    Text(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, s, 0, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            9 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(895577033, i, -1, "eu.sydania.lite.home.screens.transactionresult.ReceiptScreen.<anonymous>.<anonymous>.<anonymous> (TransactionResultScreen.kt:642)")
                    }
                    val viewState = captured as TransactionResultViewState
                    val bitmap = viewState.receiptBitmap
                    // Separate group keys for the null and non-null bitmap cases keep the two
                    // layouts from reusing each other's slots. When the bitmap is null, the group
                    // stays empty.
                    if (bitmap == null) {
                        s.startReplaceGroup(-201394275)
                    } else {
                        s.startReplaceGroup(-201394274)
                        // Scrollable column holding the receipt image
                        val columnModifier = Modifier.verticalScroll(rememberScrollState(0, s, 0, 1))
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, s, 0)
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(s, 0)
                        val localMap = s.currentCompositionLocalMap
                        val materializedModifier = materializeModifier(s, columnModifier)
                        val nodeConstructor = ComposeUiNode.Constructor
                        // The composer must use a UI node applier. Otherwise composition stops
                        // here before any node is created.
                        if (s.applier !is Applier<*>) {
                            ComposablesKt.invalidApplier()
                        }
                        s.startReusableNode()
                        // A new node is created only during first insertion. On recomposition, the
                        // existing node is reused.
                        if (s.inserting) {
                            s.createNode(nodeConstructor)
                        } else {
                            s.useNode()
                        }
                        val nodeComposer = Updater.`constructor-impl`(s)
                        val setCompositeKeyHash = androidx.browser.trusted.c.g(
                            ComposeUiNode.Companion,
                            nodeComposer,
                            measurePolicy,
                            nodeComposer,
                            localMap
                        )
                        // The composite key hash is written only on insertion or when it differs
                        // from the remembered value. This avoids redundant node updates.
                        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                            androidx.browser.trusted.c.y(
                                compositeKeyHash,
                                nodeComposer,
                                compositeKeyHash,
                                setCompositeKeyHash
                            )
                        }
                        Updater.`set-impl`(nodeComposer, materializedModifier, ComposeUiNode.SetModifier)
                        // The painter wraps the current bitmap on each recomposition of this
                        // branch.
                        val painter = BitmapPainter(bitmap.asImageBitmap())
                        val imageModifier = Modifier
                            .wrapContentSize()
                            .sizeIn(minWidth = 150.dp)
                            .background(Color.White)
                        Image(
                            painter,
                            "Receipt",
                            imageModifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
                            null,
                            null,
                            0.0f,
                            null,
                            s,
                            48,
                            120
                        )
                        s.endNode()
                    }
                    s.endReplaceGroup()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            10 -> {
                val s = p1 as Composer
                val i = p2 as Int
                if ((i and 0x3 != 0x2) || !s.skipping) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1624865570, i, -1, "eu.sydania.lite.home.screens.checkout.ui.CheckoutItemView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutItemView.kt:96)")
                    }
                    val quantityState = captured as MutableIntState
                    // The minus icon is blue only while the quantity is above 1. At 1 or below it
                    // turns grey.
                    val resourceId = if (quantityState.intValue > 1) app.location.R.drawable.ic_minus_blue else app.location.R.drawable.ic_minus_grey
                    Crossfade(
                        resourceId,
                        null,
                        null,
                        "Minus",
                        CheckoutItemLambdas.minusIconContent,
                        s,
                        27648,
                        6
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    s.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind not matched above lands here. Its p1 must be a String and its p2 a
                // Boolean.
                val key = p1 as String
                val isPercent = p2 as Boolean
                val event = DiscountSet(key, isPercent)
                val viewModel =
                    captured as CheckoutViewModel
                viewModel.handleAction(event)
            }
        }
        return Unit
    }
}
