package home.transactions.list.model

import app.action.ActionEvent

/** The new-sale button was tapped. */
object ClickedFab : ActionEvent()

/** Pull to refresh: load again from the first page. */
object EscapeAction : ActionEvent()

/** The list scrolled to its end: load the next page. */
object NoKeyboard : ActionEvent()
