package app.addtip

import app.commerce.TipMode
import app.model.Language

/** What the add-tip screen sends its view model. */
sealed class AddTipEvent

/** A tip mode chip was picked. */
data class TipModeChanged(val type: TipMode) : AddTipEvent()

/** A tipping language was picked from the menu. */
data class LanguageSelected(val language: Language) : AddTipEvent()

/** The merchant skipped the tip. */
object WarningTip : AddTipEvent()
