/*
 * Holds three composable lambdas that serve as content for animation scopes. One picks the
 * customer display screen from a state holder, and the other two show an integer quantity as
 * centered text.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme.fontFamily as appFontFamily

/**
 * A FirstSingletonState shows IdleScreen. Any SharedBaseState shows SuccessScreen, and its flag is
 * true only when the state is also a ThirdSingletonState.
 */
val customerDisplayStateContent: @Composable AnimatedContentScope.(BaseStateHolder) -> Unit = { targetState ->
    when (targetState) {
        is FirstSingletonState -> IdleScreen()
        is SharedBaseState -> SuccessScreen(targetState is ThirdSingletonState)
    }
}

/**
 * Shown in a visibility animation. It wraps its height and takes its color from a resource at
 * 16sp, whereas checkoutItemQuantityText uses black, 20sp and the app font family.
 */
val menuCartItemQuantityText: @Composable AnimatedVisibilityScope.(Int) -> Unit = { quantity ->
    Text(
        text = quantity.toString(),
        modifier = Modifier.wrapContentHeight(),
        color = colorResource(2131100555),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}

val checkoutItemQuantityText: @Composable AnimatedContentScope.(Int) -> Unit = { quantity ->
    Text(
        text = quantity.toString(),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center,
    )
}
