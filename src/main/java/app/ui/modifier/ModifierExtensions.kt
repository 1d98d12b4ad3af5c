package app.ui.modifier

import androidx.compose.ui.Modifier

/** Adds what [block] builds only when [condition] holds; otherwise the modifier stays as it is. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
