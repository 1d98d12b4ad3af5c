/*
 * Draws one of two bottom-sheet layouts, picked by the integer variant, and each layout offers two
 * actions tied to the callbacks given at construction. Variant 0 shows a centered title, a
 * subtitle, a primary button and a tappable text link. Any other value shows a title and two
 * full-width buttons. Both layouts use the same column: full width, 24dp side and bottom padding,
 * and the navigation-bar inset, so the content stays above the system navigation bar.
 */
package app.onlinepayment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.auth.VerticalSpacer
import app.receipt2.AppTheme
import app.ui.compose.ctaButton

/** Content of a modal bottom sheet with two actions. */
internal class BottomSheetContent(
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val variant: Int // 0 = cancel warning sheet, otherwise payment method chooser sheet
) {
    /**
     * Because invoke is a Composable operator, a caller runs an instance like a function, as
     * sheet(scope), and only from inside composition; each call rebuilds the chosen layout from
     * the stored callbacks.
     */
    @Composable
    operator fun invoke(
        content: ColumnScope
    ) {
        // Only the exact value 0 picks the warning layout; any other value, such as 1 or -5, falls
        // through to the chooser branch.
        when (variant) {
            // This branch sets size, weight, colour and alignment inline on each Text rather than
            // using a shared style.
            0 -> {
                // Cancel warning bottom sheet
                Column(
                    Modifier.fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.card_verification_in_progress),
                        color = colorResource(R.color.app_text_primary),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTheme.fontFamily,
                        textAlign = TextAlign.Center
                    )
                    // The spacers give 12dp between title and subtitle, then 24dp before the
                    // button and 12dp before the link, for 48dp of fixed gaps in all.
                    VerticalSpacer(12.dp, Modifier)
                    // Subtitle
                    Text(
                        text = stringResource(R.string.card_verification_subtitle),
                        color = colorResource(R.color.app_text_muted),
                        fontSize = 16.sp,
                        fontFamily = AppTheme.fontFamily,
                        textAlign = TextAlign.Center
                    )
                    // The larger gap sets the pair of actions apart from the text block above
                    // them.
                    VerticalSpacer(24.dp, Modifier)
                    // Primary button
                    ctaButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.go_to_payments),
                        onClick = { onFirstAction() },
                        containerColor = colorResource(R.color.app_primary)
                    )
                    // In the link below, clip comes before clickable so the press ripple is cut to
                    // the 12dp rounded shape. The 8dp padding comes after clickable, so it sits
                    // inside the tap area and widens the target without moving the text's bounds.
                    VerticalSpacer(12.dp, Modifier)
                    // Secondary action
                    Text(
                        text = stringResource(R.string.add_another_card),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(R.color.app_link_blue),
                        fontFamily = AppTheme.fontFamily,
                        modifier = Modifier.clip(RoundedCornerShape(12.dp))
                            .clickable(onClick = { onSecondAction() })
                            .padding(8.dp)
                    )
                }
            }
            else -> {
                // Payment method chooser bottom sheet
                Column(
                    Modifier.fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Title
                    Text(
                        stringResource(R.string.we_couldnt_update_card),
                        style = AppTheme.titleStyle
                    )
                    // The title here takes AppTheme.titleStyle as a whole, so changing that style
                    // changes this sheet and not the warning layout.
                    VerticalSpacer(20.dp, Modifier)
                    // Primary button
                    ctaButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.update_payment_method),
                        onClick = { onFirstAction() }
                    )
                    // Neither button passes containerColor, so both take ctaButton's own default
                    // and look the same; only the first one differs in order, not in colour.
                    VerticalSpacer(12.dp, Modifier)
                    // Secondary button
                    ctaButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.refresh_payment_methods),
                        onClick = { onSecondAction() }
                    )
                }
            }
        }
    }
}
