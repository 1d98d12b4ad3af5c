package app.compose.lambdas

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import eu.sydania.lite.R

/**
 * The word of a details row's copy button (btn_copy), white on its placeholder: [kind] 0 on the
 * partner reference row, 1 on the acquirer reference row. Composable content taking the composer
 * and its change flags.
 */
class IconContent(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(stringResource(R.string.btn_copy), Modifier.paint(painterResource(R.drawable.ic_download), false, contentScale = ContentScale.FillBounds).wrapContentSize(), Color.White, fontSize = 12.sp)
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
