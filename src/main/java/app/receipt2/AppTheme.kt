/*
 * Defines the app's Compose theme values: two color schemes, a Roboto font family and text styles
 * that are gathered into one Typography. provideContext puts a given Context into LocalContext for
 * its content. applyTheme wraps content in MaterialTheme with the typography and the scheme that
 * darkTheme selects. Colors are built from ColorPalette values turned into ULong.
 */
package app.receipt2

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R

object AppTheme {

val lightColors = lightColorScheme(
    primary = Color(ColorPalette.primaryColor.toULong()),
)
/**
 * Built with lightColorScheme and the same primary as lightColors. All other color roles keep
 * lightColorScheme defaults.
 */
val darkColors = lightColorScheme(
    primary = Color(ColorPalette.primaryColor.toULong()),
)

/**
 * Five weights, each mapped to its own font resource. A style asking for one of these weights gets
 * that face.
 */
@JvmField val fontFamily = FontFamily(
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_semi_bold, FontWeight.SemiBold),
    Font(R.font.roboto_bold, FontWeight.Bold),
)

val titleStyle = TextStyle(
    color = Color(ColorPalette.backgroundColor.toULong()),
    fontSize = 25.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = fontFamily
)

val bodyStyle = TextStyle(
    color = Color(ColorPalette.errorColor.toULong()),
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)

private val headlineSmallStyle = TextStyle(
    color = Color(ColorPalette.errorColor.toULong()),
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = fontFamily
)

val captionStyle = TextStyle(
    color = Color(ColorPalette.outlineColor.toULong()),
    fontSize = 16.sp,
    fontWeight = FontWeight.Light,
    fontFamily = fontFamily
)

private val bodyMediumStyle = TextStyle(
    color = Color(ColorPalette.outlineColor.toULong()),
    fontSize = 12.sp,
    fontWeight = FontWeight.Light,
    fontFamily = fontFamily
)


/**
 * Only five roles are set here. Every other Typography role keeps the Material defaults.
 */
val typography = Typography(
    headlineLarge = titleStyle,
    headlineMedium = bodyStyle,
    headlineSmall = headlineSmallStyle,
    bodyLarge = captionStyle,
    bodyMedium = bodyMediumStyle

)

@JvmStatic @Composable
fun provideContext(context: Context, content: @Composable () -> Any?) {
    // Provide the context to all composables in the hierarchy.
    CompositionLocalProvider(LocalContext provides context) {
        content()
    }
}

@JvmStatic @Composable
fun applyTheme(
    darkTheme: Boolean,
    content: @Composable () -> Any?,
) {
    // The caller decides darkTheme; nothing here checks the system setting.
    val colors = if (darkTheme) darkColors else lightColors
    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        content = { content() }
    )
}
}
