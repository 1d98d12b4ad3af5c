/*
 * Shows a terminal's registration details on a surface with rounded top corners, and a button that
 * closes the screen. PosRegistrationScreen collects the view model's state flow and passes each
 * new value to the stateless PosRegistrationScreenContent, along with the view model's
 * handleAction and the caller's onClose. The content reads the portal URL, terminal ID and
 * contract number from that state. It turns each null into an empty string and renders each one
 * through PosRtCopyableItem as a label over a value.
 */
@file:JvmName("PosRegistrationScreenKt")
package app.registration2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.receipt2.AppTheme
import eu.sydania.lite.R

/**
 * Stateful entry point. It binds the view model to the content, so the content only ever sees a
 * plain state value and callbacks.
 */
@Composable
fun PosRegistrationScreen(
    viewModel: PosRegistrationViewModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Each new emitted state triggers a
    // recomposition of the content below.
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // The method reference forwards actions straight to the view model. onClose stays with the
    // caller, so closing does not pass through the view model.
    PosRegistrationScreenContent(
        screenState = screenState,
        modifier = modifier,
        onAction = viewModel::handleAction,
        onClose = onClose
    )
}

@Composable
fun PosRegistrationScreenContent(
    screenState: PosRegistrationViewState,
    modifier: Modifier,
    onAction: (PosRegistrationAction) -> Unit,
    onClose: () -> Unit,
) {
    // Only the top corners are rounded, so the bottom edge stays square against whatever sits
    // below the surface.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp
        ),
        color = colorResource(id = R.color.surface)
    ) {
        // Brings the state's properties into scope, so portalUrl, terminalId and contractNumber
        // are read without qualifying them.
        with(screenState) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Zero spacing keeps the info note tight under the portal URL. The outer column's
                // 24dp gap still separates this group from the items below.
                Column(
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // A null URL becomes an empty string. The item's default placeholder is also
                    // empty, so a missing URL shows a blank value line under the label.
                    PosRtCopyableItem(
                        label = "Portal URL",
                        value = portalUrl ?: "",

                    )
                    Row (
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.info),
                            modifier = Modifier.size(16.dp),
                            contentDescription = "portal_url_info",
                            tint = colorResource(id = R.color.green1)
                        )
                        // With softWrap off, the note does not wrap at the width limit, so it
                        // stays on one line and is cut with an ellipsis when too wide.
                        Text(text = "(App-generated value, also shown on the portal after registration)",
                            color = colorResource(id = R.color.green1),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTheme.fontFamily,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2
                        )
                    }
                }
                PosRtCopyableItem(
                    label = "Terminal ID",
                    value = terminalId ?: "",
                )
                // The contract number follows the same null-to-empty rule as the other two values.
                PosRtCopyableItem(
                    label = "Contract number",
                    value = contractNumber ?: "",
                )

                Row (
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val buttonColors = ButtonDefaults.outlinedButtonColors(
                        contentColor = colorResource(id = R.color.feedback_text_default),

                        )
                    // The button fills the row at a fixed 48dp height. Clicking it only invokes
                    // onClose and dispatches nothing through onAction.
                    OutlinedButton(
                        shape = RoundedCornerShape(32.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        onClick = onClose,
                        colors = buttonColors,
                        border = BorderStroke(
                            width = 1.dp,
                            color = colorResource(id = R.color.action_default)
                        )
                    ) {
                        Text(
                            text = "Start transactions",
                            color = colorResource(id = R.color.action_text),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTheme.fontFamily
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders a label above a value, with both styled through AppTheme's font family.
 */
@Composable
fun PosRtCopyableItem(
    label: String,
    value: String,
    placeholder: String = "",
    modifier: Modifier = Modifier,
) {
    // The row fills the available width. The weighted column takes whatever is left after the
    // trailing spacer, so long values ellipsize instead of pushing past the edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The label has no line limit, unlike the value below it, which is capped at two
            // lines.
            Text(
                text = label,
                color = colorResource(id = 2131099829),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily
            )
            // An empty value falls back to the placeholder
            Text(
                text = value.ifEmpty { placeholder },
                color = colorResource(id = 2131099818),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTheme.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // Reserves 8dp at the end of the row. The weighted text column never reaches the right
        // edge.
        Spacer(modifier = Modifier.width(8.dp))
    }
}
