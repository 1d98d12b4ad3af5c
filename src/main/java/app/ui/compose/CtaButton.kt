/*
 * Shows a rounded button as a Surface made clickable through combinedClickable. Inside is a padded
 * Box that shows either the text or a spinner. Each click or long click is wrapped in a
 * CtaClickAction together with the enabler before it runs.
 */
@file:JvmName("CtaButtonKt")

package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.receipt2.AppTheme
import eu.sydania.lite.common.core.ClickEnabler

/**
 * The screens' primary call to action: a rounded button showing [text], or a spinner while
 * [loading]. Clicks go through [clickEnabler] when one is given, so quick repeats are dropped; a
 * disabled button is greyed and takes no click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ctaButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    clickEnabler: ClickEnabler? = null,
    onLongClick: (() -> Unit)? = null,
    containerColor: Color? = null,
    onClick: () -> Unit,
) {
    // With no containerColor given, the theme's primary colour is used.
    val background = containerColor ?: MaterialTheme.colorScheme.primary
    // It is at least 48 dp tall. A loading button keeps its full colour but takes no clicks; only
    // enabled = false greys it to 38% alpha.
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .combinedClickable(
                enabled = enabled && !loading,
                onLongClick = onLongClick?.let { { CtaClickAction(clickEnabler, it, 1).invoke() } },
                onClick = { CtaClickAction(clickEnabler, onClick, 0).invoke() },
            ),
        shape = RoundedCornerShape(24.dp),
        color = if (enabled) background else background.copy(alpha = 0.38f),
        contentColor = Color.White,
    ) {
        // Each click builds a CtaClickAction from the enabler, the handler and 0, or 1 for a long
        // click. A null onLongClick sets no long-click handler at all.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
            if (loading) {
                // While loading, the spinner takes the text's place, so the label is not shown.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(text = text, fontSize = 16.sp, fontFamily = AppTheme.fontFamily)
            }
        }
    }
}
