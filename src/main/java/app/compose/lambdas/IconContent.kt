package app.compose.lambdas

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.sydania.lite.R

/**
 * The icon of a details row's copy button, 16dp high: [kind] 0 on the partner reference row, 1 on
 * the acquirer reference row. Composable content taking the composer and its change flags.
 */
class IconContent(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ic_download), "", Modifier.height(16.dp))
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
