package app.name

/** What the change-name screen's user did: edited a name field (FirstNameTextChanged, LastNameTextChanged) or submitted. */
sealed class ChangeNameUiAction {
    data object Submit : ChangeNameUiAction()
}
