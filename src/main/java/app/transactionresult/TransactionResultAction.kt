package app.transactionresult

/** What the result screen, its dialogs and its auto-close timer send to TransactionResultViewModel.onAction. */
sealed interface TransactionResultAction

data object CloseClicked : TransactionResultAction
data object QrClicked : TransactionResultAction
data object PrintClicked : TransactionResultAction
data object DuplicateWarningShown : TransactionResultAction
data object RefundClicked : TransactionResultAction
data object AutoCloseStarted : TransactionResultAction
data object SplitPrimaryClicked : TransactionResultAction
data object SplitSecondaryClicked : TransactionResultAction
data object PayOnlineClicked : TransactionResultAction
