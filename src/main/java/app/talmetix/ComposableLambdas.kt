/*
 * Supplies a set of composable bodies behind one three-argument function object. The selector
 * fixed at construction picks which body runs. invoke treats its first argument as that body's
 * scope or input, its second as the Composer and its third as the change bitmask. runComposable
 * casts the composable lambda to a plain function of argument, Composer and Int and calls it with
 * those values, so a caller must pass a real Composer and an Int or the casts throw. Most bodies
 * draw text, images or icons; one builds a focus-tracking Modifier, two return animation specs for
 * a Boolean transition, and three only check argument types.
 */
package app.talmetix

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.commerce.CartItemFromCatalog
import app.login2.FocusFieldHandler
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.compose.ItemHeight
import app.ui.compose.MenuMaxHeight
import app.ui.compose.MenuMinWidth
import app.ui.compose.FocusClearEffect
import app.ui.compose.GlobalLayoutWatcher
import app.ui.compose.isKeyboardVisible

/** Runs [content] with the composer and change flags handed in by the caller. */
@Suppress("UNCHECKED_CAST")
private fun <T, R> runComposable(argument: T, composer: Any?, changed: Any?, content: @Composable (T) -> R): R =
    (content as (T, Composer, Int) -> R)(argument, composer as Composer, changed as Int)

/**
 * The selector is read on every invoke, so one instance always yields the same body; any value
 * outside 0 to 15, negatives included, falls to the loading text, which expects p1 to be a
 * RowScope.
 */
class ComposableLambdas(val selector: Int) : (Any?, Any?, Any?) -> Any {
    // Each branch casts p1 to the type its body expects; a mismatched argument throws instead of
    // falling through to another branch.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (selector) {
        // Success label: white 32 sp text centred both ways in a full-size column; the ColumnScope
        // receiver passed in is not used.
        0 -> runComposable(p1 as ColumnScope, p2, p3) { _ ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fontSize and fontFamily passed directly to Text take precedence over those in
                // titleMedium, so only the style's other attributes apply.
                val style = MaterialTheme.typography.titleMedium
                Text(
                    "Success",
                    color = Color.White,
                    fontSize = 32.sp,
                    fontFamily = AppTheme.fontFamily,
                    style = style,
                )
            }
        }

        // Same layout and styling as selector 0, with the text Failed.
        1 -> runComposable(p1 as ColumnScope, p2, p3) { _ ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val style = MaterialTheme.typography.titleMedium
                Text(
                    "Failed",
                    color = Color.White,
                    fontSize = 32.sp,
                    fontFamily = AppTheme.fontFamily,
                    style = style,
                )
            }
        }

        // Draws the white text logo 200 dp wide inside the caller's Box, labelled for
        // accessibility with the product name.
        2 -> runComposable(p1 as BoxScope, p2, p3) { _ ->
            val resId = R.drawable.logo_text_white
            Image(
                modifier = Modifier.width(200.dp),
                contentDescription = "Acmepay",
                painter = painterResource(id = resId),
            )
        }

        3 -> runComposable(p1 as RowScope, p2, p3) { _ ->
            val part1 = stringResource(R.string.force_update_help_prefix)
            val part2 = stringResource(R.string.force_update_help_link)
            // Joins the prefix and the link text with one space and colours only the link part
            // aqua; no click handler is attached in this body, so the link is styled text only.
            val text = buildAnnotatedString {
                append(part1)
                append(" ")
                withStyle(style = SpanStyle(color = colorResource(id = R.color.aqua))) {
                    append(part2)
                }
            }
            val style = TextStyle(textAlign = TextAlign.Center)
            BasicText(
                text = text,
                style = style,
            )
        }

        // Empty-state row for a lazy list: full width, at least MenuMinWidth wide and ItemHeight
        // tall, padded 16 dp on the sides and 12 dp on top only.
        4 -> runComposable(p1 as LazyItemScope, p2, p3) { _ ->
            val modifier = Modifier
                .fillMaxWidth()
                .sizeIn(
                    minWidth = MenuMinWidth,
                    minHeight = ItemHeight,
                    maxWidth = MenuMaxHeight,
                )
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            Text(
                text = stringResource(id = R.string.no_items_found),
                modifier = modifier,
                color = colorResource(id = R.color.uilightgray),
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
            )
        }

        // p1 is the Modifier to extend; the result is that Modifier with a focus-event listener
        // appended, which invoke returns.
        5 -> runComposable(p1 as Modifier, p2, p3) { composed ->
            val hasFocus = remember {
                mutableStateOf(false)
            }
            val wasFocused = remember {
                mutableStateOf(false)
            }
            // The keyboard watcher exists only while hasFocus is true; when focus is lost this
            // block leaves composition and produceState cancels its producer.
            if (hasFocus.value) {
                val view = LocalView.current
                val isKeyboardShowing = view.isKeyboardVisible()
                // Starts from the keyboard visibility read during composition, then the layout
                // watcher rereads it on layout changes, so active flips as the keyboard opens or
                // closes.
                val active = produceState(initialValue = isKeyboardShowing) {
                    GlobalLayoutWatcher(view, updateState = { value = view.isKeyboardVisible() })
                }
                val focusManager = LocalFocusManager.current
                val currentActiveState = active.value
                // The effect restarts each time the keyboard shows or hides, and clears the focus
                // once a shown keyboard is closed.
                app.ui.compose.FocusClearEffect(active)
            }
            // Each focus event is passed to a handler built from the two remembered state holders;
            // hasFocus is cast to MutableState<Any?> for that handler.
            composed.onFocusEvent { focusEvent ->
                app.login2.FocusFieldHandler(
                    hasFocus as androidx.compose.runtime.MutableState<Any?>,
                    wasFocused,
                    1,
                )(focusEvent)
            }
        }

        // Animation spec for a Boolean transition. A segment going from false to true animates
        // over 120 ms with LinearOutSlowIn easing. Every other segment, such as true to false,
        // waits 74 ms and then jumps in 1 ms.
        6 -> runComposable(p1 as Transition.Segment<Boolean>, p2, p3) { animSegment ->
            with(animSegment) {
                if (false isTransitioningTo true) tween<Float>(
                    durationMillis = 120,
                    easing = LinearOutSlowInEasing
                ) else tween<Float>(
                    durationMillis = 1,
                    delayMillis = 74
                )
            }
        }

        // Paired spec with shorter timing: 30 ms from false to true, 75 ms for every other
        // segment, both with tween's default easing.
        7 -> runComposable(p1 as Transition.Segment<Boolean>, p2, p3) { animSegment ->
            with(animSegment) {
                if (false isTransitioningTo true) tween<Float>(durationMillis = 30) else tween<Float>(
                    durationMillis = 75
                )
            }
        }

        // Cancel chip shown only when the Boolean is true; when it is false the body emits nothing
        // and returns Unit.
        8 -> runComposable(p1 as Boolean, p2, p3) { state ->
            if (state) {
                // Border comes before padding, so the 16 dp inset sits inside the 8 dp rounded
                // outline; errorColor is converted to ULong and used as the packed Color value.
                val rowModifier = Modifier
                    .border(
                        1.dp,
                        Color(ColorPalette.errorColor.toULong()),
                        RoundedCornerShape(8.dp)
                    ).padding(16.dp)
                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val imageModifier = Modifier.padding(end = 8.dp)
                    Image(
                        modifier = imageModifier,
                        painter = painterResource(R.drawable.round_close_24),
                        contentDescription = null,
                    )
                    val text = stringResource(R.string.cancel)
                    Text(
                        text = text,
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppTheme.fontFamily,
                    )
                }
            }
        }

        // Centres the clear image in a 24 dp square; with a null content description accessibility
        // services treat it as decorative.
        9 -> runComposable(p1 as ColumnScope, p2, p3) { _ ->
            val boxModifier = Modifier.size(24.dp)
            Box(
                modifier = boxModifier,
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.clear),
                    contentDescription = null,
                )
            }
        }

        // p1 is a drawable resource id; the icon is drawn 16 dp square, tinted gray1, with the
        // details string as its description.
        10 -> runComposable(p1 as Int, p2, p3) { iconRes ->
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.details),
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.gray1)
            )
        }

        // Renders the same as selector 10 for the same resource id.
        11 -> runComposable(p1 as Int, p2, p3) { iconRes ->
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.details),
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.gray1),
            )
        }

        // Checks that p1 is a CartItemFromCatalog and p2 and p3 are Ints, throwing if not, then
        // returns Unit without composing anything; here p2 is not used as a Composer.
        12 -> {
            p1 as CartItemFromCatalog
            p2 as Int
            p3 as Int
            Unit
        }

        // Same type checks and Unit result as selector 12.
        13 -> {
            p1 as CartItemFromCatalog
            p2 as Int
            p3 as Int
            Unit
        }

        // Same type checks and Unit result as selector 12.
        14 -> {
            p1 as CartItemFromCatalog
            p2 as Int
            p3 as Int
            Unit
        }

        // Image for any drawable id, tinted gray1 through a colour filter rather than a tint
        // parameter; with no size modifier it takes the painter's own size.
        15 -> runComposable(p1 as Int, p2, p3) { resId ->
            Image(
                painter = painterResource(id = resId),
                contentDescription = stringResource(id = R.string.details),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.gray1)),
            )
        }

        else -> runComposable(p1 as RowScope, p2, p3) { _ ->
            Text(
                text = stringResource(id = R.string.loading),
                color = colorResource(id = R.color.secondary_dark_blue),
            )
        }
    }

}
