/*
 * Renders a square catalog tile for one cart item, showing its title, its current quantity and a
 * quantity stepper, plus a corner marker when the item carries a deposit. MenuCartItemView builds
 * the tile, remembers values read from the item, animates text shadows, and places
 * cartItemBottomBar under the text and DepositIndicationIcon at the top end. A tap on the tile or
 * on a stepper button calls back with the item, its quantity and its deposit quantity. These
 * composables keep no cart state of their own, so a new count appears only after the caller
 * recomposes with an updated item.
 */
@file:JvmName("MenuCartItemViewKt")
package app.catalog.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.commerce.CartItemFromCatalog
import app.ui.compose.optionalAnimatedContent
import app.ui.compose.optionalCrossfade

/**
 * Draws a decrease button, an animated count and an increase button in one row, and emits nothing
 * when bottomBarVisible is false; the buttons only report taps and never change the quantity
 * themselves.
 */
@Composable
public fun cartItemBottomBar(
    bottomBarVisible: Boolean,
    onCartQuantityIncrease: Function3<CartItemFromCatalog, Int, Int, Unit>,
    onCartQuantityDecrease: Function3<CartItemFromCatalog, Int, Int, Unit>,
    menuItem: CartItemFromCatalog,
    background: Color
) {
    if (bottomBarVisible) {
        // IntrinsicSize.Max sizes the row to its tallest child, the 36dp buttons, so the
        // fillMaxHeight on the count has a bounded height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .size(
                        width = 30.dp,
                        height = 36.dp
                    )
                    .background(background)
                    .clickable {
                        // Reports the quantity as it stood when this composition ran, not a
                        // decremented value; the callback owner does the arithmetic.
                        onCartQuantityDecrease(
                            menuItem,
                            menuItem.quantity,
                            menuItem.depositQuantity
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // A single remaining unit shows a different icon than the plain decrease
                val icon =
                    if (menuItem.quantity <= 1) 2131231025 else 2131231050
                // The id handed to alternativeContent changes when the quantity crosses 1, for
                // example going from 2 to 1, and is painted as a 16dp tinted icon.
                optionalCrossfade(
                    icon,
                    alternativeContent = { iconRes ->
                        Icon(
                            painter = painterResource(iconRes!!),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(2131099676)
                        )
                    },
                    content = {}
                )
            }
            // weight exists only in the Row scope, so the modifier is built here; it gives the
            // count all the width left after the two 30dp buttons.
            val modifier: Modifier = Modifier
                .weight(1.0f)
                .fillMaxHeight()
            // Keyed on the quantity, so a change such as 2 to 3 fades the old number out while the
            // new one fades in.
            optionalAnimatedContent(
                menuItem.quantity,
                modifier,
                { fadeIn() togetherWith fadeOut() },
                Alignment.Center,
                { count ->
                    Text(text = count.toString())
                },
                {}
            )
            Box(
                modifier = Modifier
                    .size(
                        width = 30.dp,
                        height = 36.dp
                    )
                    .background(background)
                    .clickable {
                        onCartQuantityIncrease(
                            menuItem,
                            menuItem.quantity,
                            menuItem.depositQuantity
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231062),
                    contentDescription = stringResource(2131951916),
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(2131099676)
                )
            }
        }
    }
}

/**
 * The caller supplies the alignment; the 8dp offset right and up pushes the card past the corner
 * it is aligned to.
 */
@Composable
public fun DepositIndicationIcon(modifier: Modifier) {
    Card(
        modifier = modifier
            .offset(8.dp, (-8).dp)
            .padding(6.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White.copy(alpha = 0.7f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier
                .padding(2.dp)
                .size(12.dp)
        )
    }
}

@Composable
public fun MenuCartItemView(
    modifier: Modifier = Modifier,
    cartItem: CartItemFromCatalog,
    onClick: Function3<CartItemFromCatalog, Int, Int, Unit> = { _, _, _ -> },
    onCartQuantityDecrease: Function3<CartItemFromCatalog, Int, Int, Unit> = { _, _, _ -> },
    onCartQuantityIncrease: Function3<CartItemFromCatalog, Int, Int, Unit> = { _, _, _ -> }
) {
    // Remembered without a key because it never changes; the dark centre fades to transparent, and
    // Decal leaves everything beyond the gradient radius undrawn.
    val background: Brush = remember {
        Brush.radialGradient(
            listOf(
                Color.Black.copy(alpha = 0.35f),
                Color.Black.copy(alpha = 0.0f)
            ),
            tileMode = TileMode.Decal
        )
    }
    // Re-read only when a cartItem that differs by equality arrives; onClick reports these values,
    // while the texts below read cartItem directly.
    val quantity: Int = remember(cartItem) { cartItem.quantity }
    val depositQuantity: Int =
        remember(cartItem) { cartItem.depositQuantity }
    val title: String = remember(cartItem) { cartItem.catalogItem.title }
    // The shadows and the text colour follow whether the title is non-empty, not the quantity,
    // which separately controls the stepper.
    val bottomBarVisible by remember(title) { derivedStateOf { title.isNotEmpty() } }
    val shadow = 6f
    val depedency = if (bottomBarVisible) shadow else 0.0f
    // Animates between 6 and 0, and the style below is rebuilt for each animated frame because its
    // key is the current value, so offset and blur always share one number, such as 3 halfway
    // through.
    val titleShadow = animateFloatAsState(depedency)
    val titleStyle: TextStyle = remember(titleShadow.value) {
        TextStyle(
            shadow = Shadow(
                color = Color.Black,
                offset = Offset(titleShadow.value, titleShadow.value),
                blurRadius = titleShadow.value
            )
        )
    }
    val shadow2 = 2f
    val state2 = if (bottomBarVisible) shadow2 else 0.0f
    // Same scheme with a peak of 2, so the quantity text casts a lighter shadow than the title.
    val subtitleShadow = animateFloatAsState(state2)
    val subtitleStyle: TextStyle = remember(subtitleShadow.value) {
        TextStyle(
            shadow = Shadow(
                color = Color.Black,
                offset = Offset(subtitleShadow.value, subtitleShadow.value),
                blurRadius = subtitleShadow.value
            )
        )
    }
    // A quantity of 0 picks one container colour resource and any other count picks the other, so
    // empty and filled tiles differ.
    val bgColor: Int = remember(quantity) {
        if (quantity == 0) 2131100582 else 2131099714
    }
    val subtitleColor: Int = remember(bottomBarVisible) {
        if (bottomBarVisible) 2131100582 else 2131100555
    }
    // The 8dp top and end padding leaves space for the deposit marker, which is aligned to the top
    // end and offset 8dp outward into that space.
    Box(
        modifier = Modifier.padding(top = 8.dp, end = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val colors = CardDefaults.cardColors(
            containerColor = colorResource(bgColor)
        )
        val elevation = 4.dp
        Card(
            onClick = {
                onClick(
                    cartItem,
                    quantity,
                    depositQuantity
                )
            },
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.0f)
                .padding(8.dp),
            colors = colors,
            elevation = CardDefaults.cardElevation(defaultElevation = elevation)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(background)
            ) {
                Column(modifier = Modifier.align(Alignment.BottomStart)) {
                    Text(
                        text = title,
                        color = colorResource(subtitleColor),
                        style = titleStyle
                    )
                    Text(
                        text = cartItem.quantity.toString(),
                        color = colorResource(subtitleColor),
                        style = subtitleStyle
                    )
                    // Visibility follows cartItem.quantity > 0, so an item with no units shows no
                    // stepper; the text colour is reused as the button background.
                    cartItemBottomBar(
                        cartItem.quantity > 0,
                        onCartQuantityIncrease,
                        onCartQuantityDecrease,
                        cartItem,
                        colorResource(subtitleColor)
                    )
                }
            }
        }
        // Items carrying a deposit get a marker in the top end corner
        if (cartItem.deposit > 0L) {
            DepositIndicationIcon(Modifier.align(Alignment.TopEnd))
        }
    }
}
