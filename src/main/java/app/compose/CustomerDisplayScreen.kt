/*
 * Renders the customer-facing display: a root composable animates between screens chosen from a
 * BaseStateHolder, while the idle and success screens sit on a full-size white box with centered
 * content. When the state changes, AnimatedContent applies the remembered transition spec and runs
 * the shared content lambda for the new state. The success screen starts hidden and flips an
 * appeared flag after its first composition. That flip drives a spring scale and a fade, which are
 * passed into a graphics layer on the checkmark disc.
 */
package app.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R
import app.auth.InitializerDispatch
import app.registration.password.SetPasswordInitializer
import app.receipt2.AppTheme
import app.receipt2.ColorPalette

/** Root composable shown on the customer-facing external display. */
@Composable
fun CustomerDisplayScreen(displayState: BaseStateHolder) {
    // AnimatedContent compares target states by equality, so only an unequal holder triggers a
    // transition. The transition spec is remembered without keys, so it is created once per
    // composition of this screen.
    AnimatedContent(
        targetState = displayState,
        transitionSpec = remember { InitializerDispatch(4) as AnimatedContentTransitionScope<BaseStateHolder>.() -> ContentTransform },
        label = "displayState",
        content = customerDisplayStateContent,
    )
}

// ---------- Idle ----------

@Composable
fun IdleScreen() {
    // The idle content is supplied by InfoTip.idleContent and runs in the shell's BoxScope, so it
    // is centered by default.
    ScreenShell(content = InfoTip.idleContent)
}

// ---------- Shared screen shell ----------

@Composable
fun ScreenShell(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier is applied first; fillMaxSize comes before background so the white
    // covers the whole screen.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

// ---------- Success (with pop animation) ----------

@Composable
fun SuccessScreen(isReview: Boolean) {
    // Spring scale pop: overshoot then settle
    var appeared by remember { mutableStateOf(false) }
    // Because appeared starts false, the first frame targets 0.60 scale and 0 alpha, and this
    // one-time effect then retargets both to 1. Without it the disc would appear at full size with
    // no pop. Leaving and re-entering composition resets the flag, so the pop replays.
    LaunchedEffect(Unit) { appeared = true }

    // A damping ratio below 1 is underdamped, so the scale runs from 0.60 past 1 and then settles
    // back to 1.
    val popScale: State<Float> = animateFloatAsState(
        targetValue = if (appeared) 1f else 0.60f,
        animationSpec = spring(
            dampingRatio = 0.55f,
            stiffness = 400f,
        ),
        label = "popScale",
    )
    // The fade finishes in 200 ms, usually before the spring has settled.
    val popAlpha: State<Float> = animateFloatAsState(
        targetValue = if (appeared) 1f else 0f,
        animationSpec = tween(200),
        label = "popAlpha",
    )

    // The keys are the State holders rather than their current floats. The block is therefore
    // rebuilt only if a holder changes, not on every animated value.
    val animatedModifier = remember(popScale, popAlpha) {SetPasswordInitializer(
        1,popScale, popAlpha
    ) as GraphicsLayerScope.() -> Unit
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // "Payment successful" header
            Row(
                horizontalArrangement = Arrangement.spacedBy(13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Animated checkmark disc
                CheckDiscIcon(
                    size = 58.dp,
                    modifier = Modifier.graphicsLayer(animatedModifier)

                )
                // Color(ULong) reads packed Compose color bits, so the palette values must hold
                // those bits rather than ARGB ints.
                Text(
                    text = "Payment successful",
                    color = Color(ColorPalette.shadowColor.toULong()),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppTheme.fontFamily,
                    letterSpacing = (-0.015f).em,
                )
            }

            // "Tap to Receipt" badge
            Row(
                modifier = Modifier
                    .background(Color(ColorPalette.warningColor.toULong()), RoundedCornerShape(18.dp))
                    .border(1.dp, Color(ColorPalette.infoColor.toULong()), RoundedCornerShape(18.dp))
                    .padding(horizontal = 24.dp, vertical = 13.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Printer icon box
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .shadow(
                            4.dp,
                            RoundedCornerShape(14.dp),
                            ambientColor = Color(ColorPalette.successColor.toULong()).copy(alpha = 0.18f),
                        )
                        .background(Color.White, RoundedCornerShape(14.dp))
                        .clip(RoundedCornerShape(14.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The same flag chooses both the icon and the label text below, so the two
                    // stay in step.
                    if (isReview) {
                        // The review variant draws ic_printer at 26 dp, 2 dp smaller than the
                        // receipt icon.
                        Image(painter = painterResource(R.drawable.ic_printer),contentDescription = null,modifier = Modifier.size(26.dp))
                    } else {
                        Image(painter = painterResource(R.drawable.ic_printer1),contentDescription = null,modifier = Modifier.size(28.dp))
                    }
                }
                Text(
                    text = if (isReview) "Tap to Review" else "Tap to Receipt",
                    color = Color(ColorPalette.successColor.toULong()),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppTheme.fontFamily,
                    letterSpacing = (-0.015f).em,
                    lineHeight = 29.sp,
                )
            }
        }
    }
}

/**
 * The caller's modifier comes before size, so a graphicsLayer scale on it shrinks only the
 * drawing. At 0.60, the 58 dp disc looks about 34.8 dp but still takes 58 dp of layout.
 */
@Composable
fun CheckDiscIcon(size: Dp, modifier: Modifier) {
    // The draw lambda is remembered without keys, so a change in size does not recreate it; it
    // draws within whatever size Canvas gives it.
    Canvas(modifier = modifier.size(size), onDraw = remember { InitializerDispatch(5) as DrawScope.() -> Unit })
}
