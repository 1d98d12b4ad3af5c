package app.dialog2

import eu.sydania.lite.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import app.ui.compose.SecondaryButton
import app.ui.compose.ctaButton

/**
 * Dialog content with an optional title, an optional message, a call-to-action
 * button and a secondary button. Empty texts hide their element.
 *
 * @param titleText The title, shown only when not empty
 * @param messageText The descriptive message, shown only when not empty
 * @param ctaText The text of the call-to-action button
 * @param secondaryButtonText The text of the secondary button, shown only when not empty
 * @param modifier Not applied to the layout
 * @param showCta Whether the call-to-action button may be shown
 * @param ctaAction Callback for the call-to-action button
 * @param secondaryAction Callback for the secondary button
 */
@Composable
fun SimpleDialogScreen(
    titleText: String,
    messageText: String,
    ctaText: String,
    secondaryButtonText: String,
    modifier: Modifier,
    showCta: Boolean = true,
    ctaAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    // The modifier parameter is not used; the column always fills the width with 16dp padding on
    // every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        if (titleText.isNotEmpty()) {
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.primary),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Message
        if (messageText.isNotEmpty()) {
            Text(
                text = messageText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text_default),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppTheme.fontFamily,
            )
            // A message is followed by a 48dp gap before the buttons.
            Spacer(modifier = Modifier.height(48.dp))
        } else {
            // Without a message the gap is 44dp, so after a title it totals 4 + 44 = 48dp,
            // matching the gap after a message.
            Spacer(modifier = Modifier.height(44.dp))
        }

        // Hidden when showCta is false or the text is empty; the spacer above stays either way.
        if (showCta && ctaText.isNotEmpty()) {
            // CTA Button
            ctaButton(text = ctaText, onClick = ctaAction)
        }
        if (secondaryButtonText.isNotEmpty()) {
            // This gap is added even when the CTA is hidden, so it then adds to the 48dp or 44dp
            // gap above.
            Spacer(modifier = Modifier.height(16.dp))
            SecondaryButton(text = secondaryButtonText, onClick = secondaryAction)
        }
    }
}
