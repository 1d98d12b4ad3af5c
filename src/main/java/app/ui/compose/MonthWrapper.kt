/*
 * Gives the localized name of a month number as TextProvider text.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.AnnotatedString
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.R

data class MonthWrapper(val month: Int) : TextProvider {
    /**
     * Months are 1-based: month 1 reads index 0, and 0 or a number past the array's end throws.
     */
    @Composable override fun text(): AnnotatedString = stringArrayResource(id = R.array.month_names)[month - 1].toAnnotatedStringPlain()
}
