package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable

/**
 * One character of an amount: with [animated], a change of [symbol] runs [transitionSpec] from the old
 * character to the new one; otherwise it is drawn still.
 */
@Composable
fun AnimatedSymbol(
    symbol: String,
    transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform,
    content: @Composable (String) -> Unit,
    staticContent: @Composable (String) -> Unit,
    animated: Boolean,
) {
    if (animated) {
        AnimatedContent(targetState = symbol, transitionSpec = transitionSpec, label = "symbol") { content(it) }
    } else {
        staticContent(symbol)
    }
}
