package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Supplies label text. The Composer parameter lets the text be produced during composition.
 */
public interface TextProvider {
    AnnotatedString getText(Composer composer);
}
