package app.transactions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import eu.sydania.lite.common.ui.R as UiR

/** Compose content of the transaction rows: the self-checkout mark beside an online transaction. */
object ComposableContent {
    val transactionContent: @Composable () -> Unit = {
        Icon(painterResource(UiR.drawable.ic_self_checkout_primary_24dp), contentDescription = null, tint = Color.Unspecified)
    }
}
