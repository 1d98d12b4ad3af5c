/*
 * Runs one of several behaviours chosen by an integer kind code, using one captured value that
 * each branch casts to the type it needs. Kinds 1, 2, 3, 5, 7, 8, 9 and 10 are composable bodies:
 * their two arguments are the caller's composer and change flags, handed on through runComposable.
 * The other branches treat the two arguments as data, and either forward an action to a presenter
 * or view model, fill in a URL builder, or write a transform origin into a state. Kind 1 builds a
 * new instance of kind 2 around the state it collects, so the two branches work as a pair.
 */
package app.location.parcel

import app.build.AppBuildTypeProvider
import app.compose.BaseStateHolder
import app.compose.CustomerDisplayPresentation
import app.compose.CustomerDisplayScreen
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
import checkout2.SetDiscount as DiscountSet
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.data.domain.SelectionTag
import io.ktor.http.URLBuilder as E_2
import io.ktor.http.takeFrom
import kotlin.math.max
import kotlin.math.min

/**
 * Implements a two-argument function so that one class can serve as many different callbacks. The
 * kind fixes which branch runs, and the captured value must have the type that branch casts to, or
 * a ClassCastException is thrown.
 */
class ComposeScreenLambda(
    val captured: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Returns Unit whenever it completes. A wrong argument type for the chosen kind throws at the
     * cast instead.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        when (kind) {
            0 -> {
                // A tag and its selection string are wrapped in a ChangeTagSelection and sent to
                // the fragment's presenter.
                val tag = p1 as SelectionTag
                val selected = p2 as String
                val transactionViewModel =
                    (captured as SelectTransactionTagsFragment).presenter()
                transactionViewModel.onAction(
                    ChangeTagSelection(
                        tag,
                        selected
                    )
                )
            }
            1 -> runComposable(p1, p2) {
                val presentation = captured as CustomerDisplayPresentation
                // The state starts at null and updates each time the display flow emits, so the
                // kind 2 body below recomposes with each new value.
                val state = presentation.displayState.collectAsState(null)
                // The collected state becomes the captured value of a kind 2 instance, which is
                // passed as the themed content.
                AppTheme.applyTheme(false, ComposeScreenLambda(state, 2) as @Composable () -> Unit)
            }
            2 -> runComposable(p1, p2) {
                val state = captured as State<*>
                // A non-BaseStateHolder value in the state throws here. The collection in kind 1
                // starts from null, and nothing is shown until its flow supplies a value.
                val viewState = (state.value ?: return@runComposable) as BaseStateHolder
                CustomerDisplayScreen(viewState)
            }
            3 -> runComposable(p1, p2) {
                val fragment = captured as CylaZoFragment
                // The screen is driven by the presenter obtained from the fragment.
                CylaZoScreen(fragment.presenter())
            }
            4 -> {
                // The first argument is the URL builder being configured.
                val `$this$url` = p1 as E_2
                val addressingData = p2 as E_2

                val apiConfig = captured as ApiClient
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

                // takeFrom parses the chosen address and writes its parts into the builder.
                `$this$url`.takeFrom(str)
            }
            5 -> runComposable(p1, p2) {
                // Theme content for this branch is built from the fragment and the application's
                // service locator.
                val fragment = captured as OnlineQrFragment
                // This throws IllegalStateException if the fragment is not attached to an
                // activity. It also needs the application to be SydaniaApplication for the
                // cast.
                val activity = fragment.requireActivity().application
                    as SydaniaApplication
                val serviceContainer = activity.serviceLocator
                AppTheme.applyTheme(false, BranchedLambda(0, fragment, serviceContainer) as @Composable () -> Unit)
            }
            6 -> {
                val initRect = p1 as IntRect
                val layoutRect = p2 as IntRect
                val xRatio: Float
                val yRatio: Float
                // Horizontal origin: layout wholly to the right of the initial rect gives 0,
                // wholly to the left gives 1, and zero width gives 0, which avoids dividing by
                // zero. Otherwise the origin is the centre of the overlap, as a fraction of the
                // layout width. For example, initial 100..200 and layout 0..400 give a centre of
                // (100 + 200) / 2 = 150, so the ratio is 150 / 400 = 0.375.
                if (layoutRect.left >= initRect.right) {
                    xRatio = 0.0f
                } else if (layoutRect.right <= initRect.left) {
                    xRatio = 1.0f
                } else if (layoutRect.width == 0) {
                    xRatio = 0.0f
                } else {
                    // Integer division truncates the centre, so with an odd overlap sum the centre
                    // falls half a pixel toward the left.
                    val center = (
                        max(
                            initRect.left,
                            layoutRect.left
                        ) + min(
                            initRect.right,
                            layoutRect.right
                        )
                        ) / 2
                    xRatio = (center - layoutRect.left).toFloat() / layoutRect.width
                }
                // The vertical ratio follows the same rules as the horizontal one, using top,
                // bottom and height. Layout below the initial rect gives 0, and layout above it
                // gives 1.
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
                // Writing the state makes any composition reading this origin recompose with it.
                state.value = origin
            }
            7 -> runComposable(p1, p2) {
                val provider = captured as TextProvider
                // The text comes from the provider each time this body composes.
                val text = provider.text()
                // The text is light, 16 sp, in the disabled color.
                Text(
                    text,
                    color = colorResource(app.location.R.color.textDisabled),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
            }
            8 -> runComposable(p1, p2) {
                val text = captured as String
                // Plain text with default styling, taken from the captured string.
                Text(text)
            }
            9 -> runComposable(p1, p2) {
                val viewState = captured as TransactionResultViewState
                val bitmap = viewState.receiptBitmap
                // When the bitmap is null, nothing is shown.
                if (bitmap != null) {
                    // Scrollable column holding the receipt image
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // The platform bitmap is wrapped for Compose drawing without being
                        // redrawn.
                        val painter = BitmapPainter(bitmap.asImageBitmap())
                        // At least 150 dp wide, otherwise sized to its content. The white
                        // background comes before the padding in the chain, so the padding area is
                        // painted white too.
                        val imageModifier = Modifier
                            .wrapContentSize()
                            .sizeIn(minWidth = 150.dp)
                            .background(Color.White)
                        // The padding adds a white margin of 16 dp at the sides and 10 dp at the
                        // top around the receipt.
                        Image(painter, "Receipt", imageModifier.padding(start = 16.dp, top = 10.dp, end = 16.dp))
                    }
                }
            }
            10 -> runComposable(p1, p2) {
                val quantityState = captured as MutableIntState
                // A quantity above 1 shows the blue minus icon, and 1 or less shows the grey one.
                // For example, a quantity of 2 gives blue, and lowering it to 1 switches to grey.
                val resourceId = if (quantityState.intValue > 1) app.location.R.drawable.ic_minus_blue else app.location.R.drawable.ic_minus_grey
                // Crossfade animates between the icons when the resource changes. An unspecified
                // tint keeps the drawable's own colours.
                Crossfade(resourceId, label = "Minus") { Icon(painterResource(it), null, tint = Color.Unspecified) }
            }
            else -> {
                // Any kind outside 0 to 10, negatives included, lands here. The first argument is
                // the discount key and the second says whether it is a percentage.
                val key = p1 as String
                val isPercent = p2 as Boolean
                val event = DiscountSet(key, isPercent)
                val viewModel =
                    captured as CheckoutViewModel
                // The discount event is handed to the checkout view model.
                viewModel.handleAction(event)
            }
        }
        // Every branch that does not throw falls through to here, so the function returns Unit in
        // all of them, the composable ones included.
        return Unit
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
