package app.norvaNix

/** What the choose-tip screen hands NorvaNixViewModel.handleAction (ClickOption and OnSelectLanguage too). */
abstract class NorvaNixAction

/** "No tip". */
data object ClickNoTip : NorvaNixAction()

/** "Custom tip": opens the custom tip screen. */
data object CustomTipAction : NorvaNixAction()
