package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** An entry of the app's dropdown menus; its label is read while composing. */
interface DropdownItem {
    @Composable
    fun text(): AnnotatedString
}
