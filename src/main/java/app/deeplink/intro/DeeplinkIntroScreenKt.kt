/*
 * Renders the deeplink intro screen from the view model's state. DeeplinkIntroScreen collects the
 * state flow and hands each value to DeeplinkIntroScreenContent, which has no view model and draws
 * only from the state it is given. The content shows two centred lines of text and a
 * bottom-aligned Crossfade keyed on isDeeplinkSetCorrectly.
 */
@file:JvmName("DeeplinkIntroScreenKt")
package app.deeplink.intro

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.deeplink.intro.state.IntroUiState
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import eu.sydania.lite.R

@Composable
fun DeeplinkIntroScreen(
    viewModel: DeeplinkIntroViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegate recomposes on each new state.
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keeping the stateless content separate lets it be called with a plain IntroUiState, without
    // a view model.
    DeeplinkIntroScreenContent(screenState, modifier)
}

@Composable
fun DeeplinkIntroScreenContent(
    screenState: IntroUiState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain. Padding is applied after the background, so
    // the white fills the whole area and only the children are inset by 16 dp.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
    ) {
        // The positional arguments are verticalArrangement (Top) and horizontalAlignment
        // (CenterHorizontally).
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.google_crash_reporting_api_key),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily,
            )

            // The palette value is converted to ULong and used as a packed Compose Color value.
            Text(
                text = stringResource(R.string.analytics_deeplink_payments_prepare),
                color = Color(ColorPalette.outlineColor.toULong()),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppTheme.fontFamily,
                textAlign = TextAlign.Center,
            )
        }

        // This is aligned to the bottom of the Box, separate from the centred Column, and animates
        // over 500 ms whenever isDeeplinkSetCorrectly flips.
        Crossfade(
            targetState = screenState.isDeeplinkSetCorrectly,
            modifier = Modifier
                .align(Alignment.BottomCenter),
            animationSpec = tween(500),
        ) {
        }
    }
}
