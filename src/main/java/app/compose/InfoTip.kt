package app.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.receipt2.ColorPalette

/** Content of the customer display's idle screen: it waits for the next payment. */
internal object InfoTip {
    val idleContent: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator(color = Color(ColorPalette.successColor.toULong()))
    }
}
