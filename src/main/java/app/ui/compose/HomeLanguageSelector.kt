@file:JvmName("HomeLanguageSelector")
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Language

/** The drawer's language choice: each language by its name, the current one in bold; a tap hands the language on. */
@Composable
fun HomeLanguageSelector(language: Language, onSelect: (Language) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(16.dp)) {
        Language.entries.forEach {
            Text(
                LanguageWrapper(it).text(),
                fontWeight = if (it == language) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.clickable { onSelect(it) },
            )
        }
    }
}
