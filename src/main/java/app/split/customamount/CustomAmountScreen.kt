/*
 * Renders a bottom sheet where the user types an amount on a keypad and then leaves by one of
 * three taps. CustomAmountScreen collects the view model's state and passes it, with the view
 * model's handleAction, to the stateless CustomAmountScreenContent, which can be driven by any
 * state. Keypad presses go back up as CustomAmountAction values through onAction. The view model
 * then emits new state, which recomposes the amount, the total and whether the main button is
 * enabled. Each exit ends in onDone, sending CustomAmountConfirm or CustomAmountRest first where
 * the path has one, and the file annotation groups these functions under one JVM class name.
 */
@file:JvmName("CustomAmountScreen")

package app.split.customamount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.split.customamount.SplitCustomAmountViewModel as TransactionViewModel
import app.split.customamount.ui.CustomAmountAction
import app.split.customamount.ui.CustomAmountConfirm
import app.split.customamount.ui.CustomAmountRest
import app.split.customamount.ui.CustomAmountState
import app.dispatch.ActionLambda
import app.ui.compose.ctaButton
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.R

@Composable
@JvmName("Screen")
fun CustomAmountScreen(
    viewModel: TransactionViewModel,
    onDone: () -> Unit,
    ) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, and reading through the delegate makes each new state recompose this function.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    CustomAmountScreenContent(
        state = state,
        modifier = Modifier,
        onAction = remember(viewModel) { viewModel::handleAction },
        onDone = onDone,
    )
}

@Composable
@JvmName("Content")
fun CustomAmountScreenContent(
    state: CustomAmountState,
    modifier: Modifier,
    onAction: (CustomAmountAction) -> Unit,
    onDone: () -> Unit
    ) {
    // remember keeps one formatter for as long as this content stays in the composition, so
    // recompositions do not build a new one.
    val formatter = remember { CurrencyFormatter() }
    val sheetBackground = Color.White
    // The background comes before navigationBarsPadding, so the white sheet and its rounded top
    // corners extend under the navigation bar while the children are inset. The horizontal padding
    // is applied last and insets only the children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(sheetBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .navigationBarsPadding()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // This draws a 40 by 4 dp bar with fully rounded ends, centred by the column's horizontal
        // alignment.
        Box(
            modifier = Modifier
                .size(40.dp, 4.dp)
                .background(
                    colorResource(id = R.color.color_BEBEBE),
                    CircleShape
                )
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.custom_amount_sheet_title),
            color = Color(ColorPalette.backgroundColor.toULong()),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily,
        )

        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.custom_amount_sheet_caption_8min),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 14.sp,
            fontFamily = AppTheme.fontFamily,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The main amount is built with formatAnnotated and passed to Text directly, while the
        // total below goes through format and toString to fill a string resource placeholder.
        val transaction = formatter.formatAnnotated(state.amount)
        Text(
            text = transaction,
            color = Color(ColorPalette.backgroundColor.toULong()),
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily,
        )

        Spacer(modifier = Modifier.height(6.dp))
        // The same formatted total also fills the payment option text further down, so both lines
        // always show the same figure.
        Text(
            text = stringResource(
                R.string.custom_amount_sheet_total,
                formatter.format(state.total).toString(),
            ),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 13.sp,
            fontFamily = AppTheme.fontFamily,
        )

        Spacer(modifier = Modifier.height(20.dp))
        Keypad(onAction = onAction)

        Spacer(modifier = Modifier.height(20.dp))

        // When state.canSubmit is false the button ignores taps, so neither CustomAmountConfirm
        // nor onDone fires. onAction runs before onDone, so the view model receives the
        // confirmation before the caller reacts to the sheet finishing.
        ctaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.custom_amount_sheet_pay_with_miles),
            enabled = state.canSubmit,
            onClick = {
                onAction(CustomAmountConfirm)
                onDone()
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This option does not depend on canSubmit and is always tappable. It sends
        // CustomAmountRest and then calls onDone. Because clip comes before clickable, the press
        // ripple stays inside the 12 dp rounded corners.
        Text(
            text = stringResource(
                R.string.custom_amount_sheet_payment_option,
                formatter.format(state.total).toString(),
            ),
            modifier = Modifier
                .background(Color.Transparent, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = {
                    onAction(CustomAmountRest)
                    onDone()
                })
                .padding(8.dp),
            color = colorResource(id = R.color.grey_8f8f8f),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // This link only calls onDone and sends no action, so the view model's state is left as it
        // was.
        Text(
            text = stringResource(id = R.string.custom_amount_sheet_custom_split_link),
            modifier = Modifier
                .background(Color.Transparent, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = { onDone() })
                .padding(16.dp),
            color = Color(ColorPalette.outlineColor.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
        )
        Spacer(modifier = Modifier.height(8.dp))

    }
}

@Composable
fun Keypad(onAction: (CustomAmountAction) -> Unit) {
    // The rows list lays out the keys top to bottom in the order shown, with 1 2 3 on top, and the
    // last row holds the double zero, zero and backspace labels.
    val rows = listOf(
        listOf("1", "2", "3"),
        listOf("4", "5", "6"),
        listOf("7", "8", "9"),
        listOf("00", "0", "⌫"),
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each key gets weight 1f, so the three keys split the row width equally after the two 8
        // dp gaps are taken out.
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each key goes through ActionLambda 10: "00" and "⌫" become DoubleZeroKey and
                // backspace, any other label its digit.
                row.forEach { key ->
                    KeypadKey(
                        label = key,
                        onClick = { ActionLambda(10, key, onAction)() },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

@Composable
fun KeypadKey(label: String, onClick: () -> Unit, modifier: Modifier) {
    // The height is fixed at 56 dp, while the width comes from the weighted modifier the caller
    // passes in. Clipping before clickable keeps the ripple within the rounded shape.
    Box(
        modifier = modifier
            .height(56.dp)
            .background(Color.Transparent, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // This must match the backspace label in the rows exactly, or that key renders as plain
        // text instead of the icon. The icon is a plain placeholder, stretched behind the key's word.
        when (label) {
            "⌫" -> Box(contentAlignment = Alignment.Center) {
                // matchParentSize does not count toward the Box's own size, so the Box takes its
                // size from the text alone. The image is then sized to that box, and FillBounds
                // ignores the drawable's aspect ratio. contentDescription is null, which leaves
                // the text as the key's readable label.
                Image(
                    painter = painterResource(R.drawable.delete),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // The text is declared after the image, so it draws on top of it. Its padding sets
                // the size of the box, and so the area the image fills.
                Text(
                    text = stringResource(id = R.string.ui_delete),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTheme.fontFamily,
                )
            }
            else -> Text(
                text = label,
                color = Color(ColorPalette.backgroundColor.toULong()),
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTheme.fontFamily,
            )
        }
    }
}
