/*
 * Supplies the localized display name of a Language as plain AnnotatedString text for TextProvider
 * users.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.model.Language
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.R

data class LanguageWrapper(val language: Language) : TextProvider {
    @Composable override fun text(): AnnotatedString = stringResource(
        when (language) {
            Language.Dutch -> R.string.dutch_language_text
            Language.English -> R.string.english_language_text
            Language.German -> R.string.german_language_text
            Language.Italian -> R.string.italian_language_text
            Language.French -> R.string.french_language_text
        }
    ).toAnnotatedStringPlain()
}
