@file:JvmName("HomeLanguageSelector")
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Language
import eu.sydania.lite.R

/** The drawer's language choice: each language by its name, the current one in bold, wrapping onto further lines; a tap hands the language on. */
@Composable
fun HomeLanguageSelector(language: Language, onSelect: (Language) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(16.dp)) {
        Language.entries.forEach {
            Text(
                LanguageWrapper(it).text(),
                color = colorResource(R.color.text_primary),
                fontWeight = if (it == language) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.clickable { onSelect(it) },
            )
        }
    }
}
