package app.name

/** What the change-name screen sends its view model: the typed names and the save button. */
sealed class ChangeNameUiAction {
    object Submit : ChangeNameUiAction()
}
