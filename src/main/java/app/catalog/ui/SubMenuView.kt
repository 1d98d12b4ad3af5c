/*
 * Shows a sub-menu entry as a white, elevated card holding its name; tapping anywhere on the card
 * passes the same GridItemModel back through onAction.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.commerce.GridItemModel

@Composable
fun SubMenuView(
    subMenu: GridItemModel,
    onAction: (GridItemModel) -> Unit
) {
    // The padding comes after fillMaxWidth in the chain, so it acts as spacing outside the card
    // surface rather than inside it.
    Card(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        onClick = { onAction(subMenu) }
    ) {
        Text(subMenu.name, Modifier.padding(16.dp))
    }
}
