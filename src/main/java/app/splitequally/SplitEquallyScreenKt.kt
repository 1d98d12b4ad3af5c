/*
 * Renders a white panel with rounded top corners and a drag handle, where the user picks a head
 * count and sees a formatted amount. SplitEquallyScreen collects the view model's state flow and
 * passes that state, plus the view model's handleAction, to SplitEquallyScreenContent.
 * SplitEquallyScreenContent holds no state of its own: it reads count, canDecrease, canIncrease
 * and totalAmount, and reports taps as SplitEquallyAction values. The confirm button sends Confirm
 * and then calls onContinue, while cancel calls onContinue alone, so both exits leave through the
 * same callback.
 */
@file:JvmName("SplitEquallyScreenKt")
package app.splitequally

import app.auth.VerticalSpacer
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.compose.GradientText
import app.ui.compose.ctaButton
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.R

@Composable
fun SplitEquallyScreen(viewModel: SplitEquallyViewModel, onContinue: () -> Unit) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate means each new state value recomposes the content.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    SplitEquallyScreenContent(
        state = state,
        onAction = viewModel::handleAction,
        onContinue = onContinue
    )
}

@Composable
fun SplitEquallyScreenContent(
    state: SplitEquallyState,
    modifier: Modifier = Modifier,
    onAction: (SplitEquallyAction) -> Unit,
    onContinue: () -> Unit,
) {
    // remember keeps one CurrencyFormatter across recompositions instead of building a new one on
    // every recomposition.
    val formatter = remember { CurrencyFormatter() }
    // Background comes before navigationBarsPadding, so the white fill extends behind the
    // navigation bar inset while the content itself is pushed above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .navigationBarsPadding()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(8.dp)
        // Drag handle
        Box(
            modifier = Modifier
                .size(width = 40.dp, height = 4.dp)
                .background(
                    color = colorResource(R.color.gray_200),
                    shape = CircleShape
                )
        )

        VerticalSpacer(20.dp)

        // Color(ULong) reads the palette value as a packed Compose color, so ColorPalette must
        // hold values already in that encoding.
        Text(
            text = stringResource(R.string.split_equally_title),
            color = Color(ColorPalette.backgroundColor.toULong()),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily
        )

        VerticalSpacer(8.dp)

        Text(
            text = stringResource(R.string.split_equally_desc),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 15.sp,
            fontFamily = AppTheme.fontFamily,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Stepper: [-] [count] [+]
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // The minus and plus buttons enforce no bounds on count; they only send the action,
            // and whether they respond depends on the canDecrease and canIncrease flags in the
            // state.
            StepperButton(label = "−", enabled = state.canDecrease, onClick = {
                onAction(SplitEquallyAction.DecrementPeople)
            })
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The count is shown exactly as held in state, with no formatting or clamping; for
                // example, a count of 3 renders as "3".
                Text(
                    text = state.count.toString(),
                    color = Color(ColorPalette.backgroundColor.toULong()),
                    fontSize = 48.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.fontFamily
                )
                Text(
                    text = stringResource(R.string.split_equally_people_label),
                    color = Color(ColorPalette.outlineColor.toULong()),
                    fontSize = 14.sp,
                    fontFamily = AppTheme.fontFamily
                )
            }

            StepperButton(label = "+", enabled = state.canIncrease, onClick = {
                onAction(SplitEquallyAction.IncrementPeople)
            })
        }

        Spacer(modifier = Modifier.height(28.dp))

        // Price per person
        GradientText(
            text = formatter.formatCompose(state.totalAmount),
            fontWeight = FontWeight.Bold,
            fontSize = 40.sp
        )
        Text(
            text = stringResource(R.string.split_equally_each),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 14.sp,
            fontFamily = AppTheme.fontFamily
        )

        VerticalSpacer(28.dp)

        // Confirm is dispatched before onContinue, so the view model receives it before the caller
        // reacts; the cancel text below never sends it.
        ctaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.split_equally_cta),
            onClick = {
                onAction(SplitEquallyAction.Confirm)
                onContinue()
            }
        )

        VerticalSpacer(8.dp)

        // Cancel reuses onContinue, so only the presence or absence of a prior Confirm action
        // tells the two exits apart.
        Text(
            text = stringResource(R.string.common_cancel),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
            modifier = Modifier
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onContinue)
                .padding(16.dp)
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun StepperButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    // Alpha is applied before border, background and text are drawn, so a disabled button dims as
    // a whole to 30 percent opacity. clickable with enabled set to false ignores taps, and clip
    // comes first so the ripple stays circular within the 58 dp size.
    Box(
        modifier = Modifier
            .size(58.dp)
            .alpha(if (enabled) 1f else 0.3f)
            .border(1.5.dp, colorResource(R.color.withusur), CircleShape)
            .background(Color.White, CircleShape)
            .clip(CircleShape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = Color(ColorPalette.primaryColor.toULong()),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily
        )
    }
}
