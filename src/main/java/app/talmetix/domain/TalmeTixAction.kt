package app.talmetix.domain

/** The debug transaction screen's two cards: a simulated success or failure. */
sealed class TalmeTixAction {
    data object SuccessClicked : TalmeTixAction()

    data object FailedClicked : TalmeTixAction()
}
