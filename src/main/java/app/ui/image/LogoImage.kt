package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The business's logo, loaded from [imageUrl]; an empty address shows nothing. */
@Composable
fun LogoImage(imageUrl: String, modifier: Modifier = Modifier) {
    AsyncImage(model = imageUrl.ifEmpty { null }, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
}
