/*
 * Draws one catalog item cell. An optional background image is loaded from the title string and
 * covered by a brush overlay. The item's name and description are centred in the space that is
 * left. Below them, a control switches on the item's quantity: a cart-quantity view when it is
 * above zero, an add-to-cart view otherwise. The increase and decrease callbacks pass unchanged
 * into both controls.
 */
package app.catalog.ui

import A.b_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.commerce.CartItemFromCatalog
import app.ui.compose.optionalAnimatedContent
import checkout3.AddToCartContent
import checkout3.CartItemContent

/**
 * title is used as the image data, not shown as text; when it is null, only the text and cart
 * controls are drawn.
 */
@Composable
fun ColumnScope.MenuCartItemView(
    title: String?,
    background: Brush,
    menuItem: CartItemFromCatalog,
    colorResId: Int,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    onIncrease: (CartItemFromCatalog, Int, Int) -> Unit,
    onDecrease: (CartItemFromCatalog, Int, Int) -> Unit,
) {
    // The outer Box stacks its children, so the image layer is drawn first and the text column
    // sits on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        title?.let {title->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
            ) {
                val context = LocalContext.current
                // Keyed on title, so the request is rebuilt only when the image source changes,
                // not on every recomposition.
                val imageRequest = remember(title) {
                    ImageRequest.Builder(context)
                        .data(title)
                        // request option of the image library
                        .apply { m = b_2.a }
                        .build()
                }
                // Crop fills the rounded box while keeping the aspect ratio; the gray painters
                // show while loading and on failure, so the cell has a gray backdrop instead of a
                // blank area.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(Color.Gray),
                    error = ColorPainter(Color.Gray),
                )
                // Drawn after the image, so the brush is painted over it as an overlay behind the
                // text.
                Box(modifier = Modifier.fillMaxSize().background(background))
            }
        }
        // The weighted text area comes first and the cart control last; the control cross-fades
        // between CartItemContent when quantity is above zero and AddToCartContent otherwise, so
        // going from 0 to 1 swaps the views.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val catlogItem = menuItem.catalogItem
            // weight(1f) gives this column all height left after the cart control, keeping the
            // name and description centred above it.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The name is capped at three lines with an ellipsis; the explicit color, size and
                // weight take precedence over the matching fields of titleStyle.
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = catlogItem.name,
                    color = colorResource(colorResId),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = titleStyle
                )
                Spacer(Modifier.height(2.dp))
                // Unlike the name, the description has no maxLines or overflow setting, so its
                // length is limited only by the space the weight leaves.
                Text(
                    text = catlogItem.description,
                    color = colorResource(colorResId),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    style = subtitleStyle
                )
            }
            (menuItem.quantity>0).optionalAnimatedContent(
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                content = { CartItemContent(onIncrease,onDecrease,menuItem) },
                alternativeContent = { AddToCartContent(onIncrease,onDecrease,menuItem) }
            )
        }
    }
}
