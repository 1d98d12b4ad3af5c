package app.splitequally

/** What the split-equally sheet sends SplitEquallyViewModel.handleAction. */
sealed class SplitEquallyAction {
    data object DecrementPeople : SplitEquallyAction()

    data object IncrementPeople : SplitEquallyAction()

    /** Split the remaining balance into the chosen number of shares. */
    data object Confirm : SplitEquallyAction()
}
