/*
 * Builds Material 3 dropdown pieces: an exposed dropdown that keeps its own open flag and selected
 * item, a popup menu that hosts lazy list content and animates in and out by scaling and fading,
 * and a trailing arrow button that rotates with the menu. LazyDropdownMenu holds a
 * MutableTransitionState whose target follows its expanded argument, and LazyDropdownMenuContent
 * turns that state into scale and alpha values. The popup's position provider writes a transform
 * origin into shared state, and the content reads that state when it builds its graphics layer.
 * The suppression lets this file call internal Material 3 members such as
 * DropdownMenuPositionProvider and calculateTransformOrigin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntRect
import app.dialog.FactoryProvider
import app.dispatch.ScreenCallbacks
import ui.home.ViewModelInitializer

/**
 * Exposed dropdown menu showing [options], starting with [selectedItem] and labelled with [label].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenu(
    modifier: Modifier,
    options: List<DropdownItem>,
    selectedItem: DropdownItem?,
    label: String,
    fontWeight: FontWeight = FontWeight.Light,
    enabled: Boolean = true,
    readOnly: Boolean = true,
    searchable: Boolean = false,
    onValueChanged: (DropdownItem) -> Unit
) {
    // The menu starts closed, and this same state object is passed down as expanded, so the box
    // and the content share one flag.
    val expanded = remember { mutableStateOf(false) }
    // Remembered without a key, so it holds the selectedItem of the first composition only; a
    // later selectedItem reaches the content only through item.
    val text = remember { mutableStateOf(selectedItem) }
    // The callback is rebuilt when enabled changes; while enabled is false, every open or close
    // request is dropped, so the flag keeps its last value.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = remember(enabled) { { open: Boolean -> if (enabled) expanded.value = open } },
        content = { DropdownMenuBoxLambda(
            anchorModifier = modifier,
            enabled = enabled,
            item = selectedItem,
            fontWeight = fontWeight,
            readOnly = readOnly,
            searchable = searchable,
            items = options,
            onSelect = onValueChanged,
            selectedItem = text,
            label = label,
            expanded = expanded
        )(this) }
    )
}

/**
 * Dropdown shown in a popup while [expanded] is true or its closing animation is still running.
 */
@Composable
fun LazyDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    visibleState: MutableState<String>?,
    content: LazyListScope.() -> Unit
) {
    // Starting at false means a first composition with expanded = true animates in from the hidden
    // values instead of appearing at full size.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded
    // If expanded goes from true to false, the target is false but the current state stays true
    // until the exit animation ends, so the popup stays composed until then.
    if (expandedStates.currentState || expandedStates.targetState) {
        // Center is used only until the position provider reports the anchor and menu bounds.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        // Remembered once so the provider keeps one callback; each placement recomputes the origin
        // from the anchor and menu rectangles.
        val popupPositionProvider = remember { { anchor: IntRect, menu: IntRect -> transformOriginState.value = calculateTransformOrigin(anchor, menu) } }
        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(offset, density, onPositionCalculated = popupPositionProvider),
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = {
                LazyDropdownMenuContent(expandedStates, transformOriginState, modifier, visibleState, content)
            }
        )
    }
}

/**
 * Draws the menu card, scaling it between 0.8 and 1 and fading it between 0 and 1 as the
 * transition state moves between hidden and visible.
 */
@Composable
fun LazyDropdownMenuContent(
    visibleState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier,
    visibleState2: MutableState<String>?,
    content: LazyListScope.() -> Unit
) {
    // The transition animates from currentState toward the targetState that LazyDropdownMenu
    // assigns on each recomposition.
    val transition = rememberTransition(visibleState, label = "DropDownMenu")

    // Scale and fade follow the visibility of the menu
    val scale = transition.animateFloat(
        transitionSpec = { if (false isTransitioningTo true) tween(120, easing = LinearOutSlowInEasing) else tween(1, delayMillis = 74) },
        label = ""
    ) { visible -> if (visible) 1f else 0.8f }

    // Fully opaque when visible and fully transparent when hidden, using 30 ms or 75 ms tweens.
    val alpha = transition.animateFloat(
        transitionSpec = { if (false isTransitioningTo true) tween(30) else tween(75) },
        label = ""
    ) { visible -> if (visible) 1f else 0f }

    // The keys are the State objects, not their values, so the layer object survives the per-frame
    // value changes of the animations.
    val renderLayer = remember(scale, alpha, transformOriginState) {
        ScreenCallbacks(transformOriginState, scale, alpha, 6)
    }

    // A white card whose elevation reuses HorizontalPadding, so it is raised 8.dp.
    Card(
        modifier = Modifier.graphicsLayer(renderLayer as GraphicsLayerScope.() -> Unit),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(HorizontalPadding),
        content = { MenuContentLambda(modifier, visibleState2, content, 0)(this) }
    )
}

/**
 * Arrow button that rotates 180 degrees while expanded; if no onClick is given, a remembered
 * default is used.
 */
@Composable
fun TrailingIcon(
    expanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit = remember { { FactoryProvider(7)() } }
) {
    // Remembered once with no key, so every recomposition reuses the same semantics object.
    val description = remember { ViewModelInitializer(15) }

    // The button's semantics are cleared and replaced by description, which is why the icon itself
    // has no content description.
    IconButton(
        onClick = onClick,
        modifier = Modifier.clearAndSetSemantics(description as SemanticsPropertyReceiver.() -> Unit),
        enabled = enabled,
        content = { Icon(Icons.Filled.ArrowDropDown, null, Modifier.rotate(if (expanded) 180f else 0f)) }
    )
}
val MinTouchTarget = 48.dp
val HorizontalPadding = 8.dp
val VerticalPadding = 8.dp
val MenuMinWidth = 112.dp
val MenuMaxHeight = 280.dp
val ItemHeight = 48.dp
